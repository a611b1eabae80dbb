/*
 * Callback contract through which a member-service list reports a tapped row or a deletion.
 */
package app.ui.adapters;

import app.model.MemberService;

public interface ItemActionListener {
	void onItemAction(MemberService item, int position);

	void onItemDelete(MemberService item);
}
