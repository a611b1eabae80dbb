/*
 * Reacts to a choice in a member card's popup menu by reading the member at index from the
 * PeopleAdapter passed as owner. Edit starts EditMemberActivity with the member and, in a nested
 * bundle, its reminder. Any other item shows a confirmation dialog whose positive button runs
 * DialogClickListener with kind 0.
 */
package app.gym.handlers;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;

import app.model.Member;
import in.elrerel.quarinix.R;
import in.elrerel.mygym.ui.editmember.EditMemberActivity;

/**
 * Menu of a member card (kind 1, edit_menu_member): edit opens the member form, delete asks first
 * and then hands the member to the list's onDelete (DialogClickListener kind 0).
 */
public final class MemberMenuClickListener implements PopupMenu.OnMenuItemClickListener {
    public final int kind;
    public final Object owner;
    public final int index;

    public MemberMenuClickListener(int index, int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // owner must be a PeopleAdapter or the cast throws ClassCastException; kind is not
        // consulted in this method.
        PeopleAdapter adapter = (PeopleAdapter) owner;
        // index is captured when the listener is created, so it must still point into items when
        // the menu item is chosen.
        Member member = (Member) adapter.items.get(index);
        if (item.getItemId() == R.id.edit) {
            Intent intent = new Intent(adapter.context, EditMemberActivity.class);
            intent.putExtra("member", member);
            Bundle reminderBundle = new Bundle();
            reminderBundle.putParcelable("reminderModel", member.getReminderModel());
            intent.putExtra("reminderBundle", reminderBundle);
            adapter.context.startActivity(intent);
        } else {
            // Any item other than edit reaches this branch, not only a delete id. The shown dialog
            // is stored on the adapter.
            adapter.dialog = new AlertDialog.Builder(adapter.context)
                    .setMessage(R.string.delete)
                    .setPositiveButton(R.string.delete, new DialogClickListener(adapter, member, index, 0))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        }
        return true;
    }
}
