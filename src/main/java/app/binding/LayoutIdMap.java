/*
 * Builds, once at class load, a lookup table from layout key strings to the app's layout resource
 * ids. Each key is a layout's name wrapped as layout/<name>_0, so a caller holding such a key can
 * fetch the matching R.layout id. The table is public and static, and it is filled only in the
 * static block.
 */
package app.binding;

import in.elrerel.quarinix.R;

import java.util.HashMap;

public abstract class LayoutIdMap {

	/**
	 * Raw-typed map from String keys to boxed int resource ids; get returns null for any key not
	 * listed below.
	 */
	public static final HashMap layoutIds;

	static {
		// Capacity 20 matches the 20 entries; HashMap rounds it to a 32-slot table whose 0.75
		// threshold of 24 means these puts never resize it.
		layoutIds =  new HashMap(20);
		layoutIds.put("layout/activity_add_reminder_0", R.layout.activity_add_reminder);
		layoutIds.put("layout/activity_attendance_0", R.layout.activity_attendance);
		layoutIds.put("layout/activity_create_id_card_0", R.layout.activity_create_id_card);
		layoutIds.put("layout/activity_home_0", R.layout.activity_home);
		layoutIds.put("layout/activity_pick_contact_0", R.layout.activity_pick_contact);
		layoutIds.put("layout/activity_template_creation_0", R.layout.activity_template_creation);
		layoutIds.put("layout/activity_template_messages_0", R.layout.activity_template_messages);
		layoutIds.put("layout/content_member_id_card_0", R.layout.content_member_id_card);
		layoutIds.put("layout/fragment_absent_0", R.layout.fragment_absent);
		layoutIds.put("layout/fragment_change_language_0", R.layout.fragment_change_language);
		layoutIds.put("layout/fragment_message_choose_0", R.layout.fragment_message_choose);
		layoutIds.put("layout/fragment_record_0", R.layout.fragment_record);
		layoutIds.put("layout/fragment_take_attendance_0", R.layout.fragment_take_attendance);
		layoutIds.put("layout/layout_language_model_0", R.layout.layout_language_model);
		layoutIds.put("layout/layout_member_attendance_model_0", R.layout.layout_member_attendance_model);
		layoutIds.put("layout/pick_contact_activity_toolbar_0", R.layout.pick_contact_activity_toolbar);
		layoutIds.put("layout/pick_contact_model_layout_0", R.layout.pick_contact_model_layout);
		layoutIds.put("layout/template_message_model_0", R.layout.template_message_model);
		layoutIds.put("layout/toolbar_attendance_0", R.layout.toolbar_attendance);
		layoutIds.put("layout/toolbar_inquiry_list_0", R.layout.toolbar_inquiry_list);
	}
}
