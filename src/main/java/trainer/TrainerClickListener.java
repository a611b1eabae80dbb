/*
 * Click handler for a trainer row, holding the row's position and a kind. Kind 0 opens the
 * trainer, and any other kind asks for confirmation before deleting.
 */
package trainer;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.gym.handlers.DialogClickListener;
import app.gym.handlers.PeopleAdapter;
import app.model.Trainer;

import in.elrerel.quarinix.R;

/** Trainer row actions: 0 opens the trainer, 1 asks to delete it (DialogClickListener kind 3). */
public final class TrainerClickListener implements View.OnClickListener {
    public final PeopleAdapter adapter;
    public final int position;
    public final int kind;

    public TrainerClickListener(PeopleAdapter adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The trainer is read at the position captured when the listener was built. Kind 0
        // requires the adapter's listener to implement ServiceManager, or the cast throws
        // ClassCastException.
        Trainer trainer = (Trainer) adapter.items.get(position);
        if (kind == 0) {
            ((ServiceManager) adapter.listener).onItemClick(trainer, position);
            return;
        }
        // The dialog is kept on the adapter. Cancel has a null listener, so it only dismisses the
        // dialog.
        adapter.dialog = new AlertDialog.Builder(adapter.context)
                .setMessage(R.string.delete)
                .setPositiveButton(R.string.delete, new DialogClickListener(adapter, trainer, position, 3))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
