/*
 * Turns a layout id and its inflated root into the binding object for that layout, after checking
 * that the root's tag belongs to the same layout. LayoutIdMap.layoutIds, keyed by tag with layout
 * ids as values, serves both directions: getDataBinder checks ids against its values, and
 * getLayoutId reads it by tag. Variable ids become names through BR_NAMES, and the library's base
 * adapters mapper is returned as the only dependency.
 */
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.binding.LayoutIdMap;
import app.binding3.AttendanceBinding;
import app.binding3.AttendanceBindingImpl;
import app.binding3.AttendanceItemBinding;
import app.binding3.ContactItemBinding;
import app.binding3.ContactListBinding;
import app.binding3.MainActivityBinding;
import app.binding3.MemberCardBindingImpl;
import app.binding3.MemberIdCardBinding;
import app.binding3.MessageChooseFragmentBinding;
import app.binding3.RadioItemBinding;
import app.binding3.RecordFragmentBinding;
import app.binding3.RecyclerViewBinding;
import app.binding3.SearchToolbarBinding;
import app.binding3.TakeAttendanceFragmentBinding;
import app.binding3.TemplateCreationBindingImpl;
import app.binding3.TemplateMessagesBindingImpl;
import app.binding3.TimingsBinding;
import app.binding3.ToolbarSearchBinding;
import app.binding3.WelcomeCardBinding;
import bindings.ReminderBindingImpl;
import in.elrerel.quarinix.R;

/**
 * The app's data-binding mapper (written by hand, as the build tool would generate it): the layout
 * keys of LayoutIdMap and the binding class of each layout. DataBindingUtil creates it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Indexed by variable id: 0 is _all, 1 is memberCard, and so on up to 4, reminderModel.
     * Reordering the array changes which name an id maps to.
     */
    private static final String[] BR_NAMES = {"_all", "memberCard", "model", "presenter", "reminderModel"};

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout missing from the map is not this mapper's, and returning null lets the other
        // mappers be asked.
        if (!LayoutIdMap.layoutIds.containsValue(layoutId)) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            // A view with no tag cannot be matched to any layout, so it fails here rather than
            // returning null.
            throw new RuntimeException("view must have a tag");
        }
        // The root of a binding layout carries the tag "layout/<name>_0" of that same layout.
        if (!Integer.valueOf(layoutId).equals(LayoutIdMap.layoutIds.get(tag))) {
            throw new IllegalArgumentException("The tag for " + view.getResources().getResourceEntryName(layoutId) + " is invalid. Received: " + tag);
        }
        // One branch per layout. The binding class names differ from their layouts, for example
        // layout_language_model yields WelcomeCardBinding and fragment_change_language yields
        // TimingsBinding.
        if (layoutId == R.layout.layout_member_attendance_model) return new AttendanceItemBinding(view);
        if (layoutId == R.layout.activity_attendance) return new AttendanceBinding(view);
        if (layoutId == R.layout.toolbar_attendance) return new AttendanceBindingImpl(view);
        if (layoutId == R.layout.activity_create_id_card) return new MemberIdCardBinding(view);
        if (layoutId == R.layout.content_member_id_card) return new MemberCardBindingImpl(view);
        if (layoutId == R.layout.activity_home) return new MainActivityBinding(view);
        if (layoutId == R.layout.activity_pick_contact) return new ContactListBinding(view);
        if (layoutId == R.layout.pick_contact_activity_toolbar) return new SearchToolbarBinding(view);
        if (layoutId == R.layout.pick_contact_model_layout) return new ContactItemBinding(view);
        if (layoutId == R.layout.activity_template_creation) return new TemplateCreationBindingImpl(view);
        if (layoutId == R.layout.activity_template_messages) return new TemplateMessagesBindingImpl(view);
        if (layoutId == R.layout.template_message_model) return new RadioItemBinding(view);
        if (layoutId == R.layout.toolbar_inquiry_list) return new ToolbarSearchBinding(view);
        if (layoutId == R.layout.layout_language_model) return new WelcomeCardBinding(view);
        if (layoutId == R.layout.fragment_change_language) return new TimingsBinding(view);
        if (layoutId == R.layout.fragment_absent) return new RecyclerViewBinding(view);
        if (layoutId == R.layout.fragment_record) return new RecordFragmentBinding(view);
        if (layoutId == R.layout.fragment_take_attendance) return new TakeAttendanceFragmentBinding(view);
        if (layoutId == R.layout.fragment_message_choose) return new MessageChooseFragmentBinding(view);
        if (layoutId == R.layout.activity_add_reminder) return new ReminderBindingImpl(view);
        // A layout key present in LayoutIdMap but with no branch above also gets null.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout of the app has a <merge> root.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            // 0 stands for no layout, both for a null tag and for a tag absent from the map.
            return 0;
        }
        Integer id = (Integer) LayoutIdMap.layoutIds.get(tag);
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // localId 2 gives "model". A negative id, or one of 5 or more, gives null.
        return localId >= 0 && localId < BR_NAMES.length ? BR_NAMES[localId] : null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<>(1);
        // The only dependency is the library's own base adapters mapper, created afresh on each
        // call.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
