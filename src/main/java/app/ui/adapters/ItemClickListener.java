/*
 * Handles taps on a member-service row, with behaviour chosen by a kind code fixed when the
 * listener is made. Kind 0 builds a yes/no deletion dialog and stores it in the adapter's dialog
 * field before showing it, so the adapter can later dismiss it. Any other kind hands the row's
 * MemberService and its position to the adapter's listener.
 */
package app.ui.adapters;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.model.MemberService;
import app.ui.dialogs.CancelDialogListener;
import app.ui.dialogs.DeleteConfirmListener;

public final class ItemClickListener implements View.OnClickListener {

    public final int kind;
    public final RecyclerAdapter adapter;
    public final int position;

    public ItemClickListener(final RecyclerAdapter adapter, final int position, final int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        final int kind = this.kind;
        final int position = this.position;
        final RecyclerAdapter adapter = this.adapter;
        // Uses the position captured when the row was bound, not a position looked up at click
        // time.
        switch (kind) {
            case 0:
                final MemberService item =
                        (MemberService) adapter.items.get(position);
                final AlertDialog.Builder builder =
                        new AlertDialog.Builder(adapter.context);
                builder.setMessage("Are you sure, You want to delete this service for this member?");
                builder.setPositiveButton(
                        "yes",
                        new DeleteConfirmListener(adapter, item, 2));
                builder.setNegativeButton(
                        "No",
                        new CancelDialogListener(adapter, 3));
                // Stored on the adapter before showing so that RecyclerAdapter.dismissDialog can
                // reach and hide it later.
                adapter.dialog = builder.create();
                ((Dialog) adapter.dialog).show();
                return;
            default:
                ((ItemActionListener) adapter.listener).onItemAction((MemberService) adapter.items.get(position), position);
                return;
        }
    }
}
