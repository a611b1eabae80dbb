/*
 * Handles taps on a gym service card. The service is fetched from the adapter's list at the
 * position captured at bind time. Action 0 then opens the editor with that service, and any other
 * action shows a delete confirmation.
 */
package app.services;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.gym.handlers.DialogClickListener;
import app.model.GymService;
import app.ui.adapters.RecyclerAdapter;
import app.ui.dialogs.CancelDialogListener;

import in.elrerel.mygym.ui.editservice.EditServiceActivity;

/**
 * A gym service card: action 0 opens the service editor, any other action asks before deleting
 * (DialogClickListener kind 2). The position is the one captured at bind time.
 */
public final class ServiceClickListener implements View.OnClickListener {
    public final RecyclerAdapter adapter;
    public final int position;
    public final int action;

    public ServiceClickListener(RecyclerAdapter adapter, int position, int action) {
        this.adapter = adapter;
        this.position = position;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        GymService service = (GymService) this.adapter.items.get(this.position);
        if (this.action == 0) {
            // The whole service object goes to the editor as the "service" extra.
            this.adapter.context.startActivity(new Intent(this.adapter.context, EditServiceActivity.class).putExtra("service", service));
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this.adapter.context);
        builder.setMessage("Are you sure, You want to delete this service?");
        // Yes hands the service and position to DialogClickListener kind 2. No uses
        // CancelDialogListener kind 4, which only dismisses the dialog.
        builder.setPositiveButton("yes", new DialogClickListener(this.adapter, service, this.position, 2));
        builder.setNegativeButton("No", new CancelDialogListener(this.adapter, 4));
        // The dialog is stored on the adapter before it is shown, so the adapter holds the dialog
        // that is on screen.
        this.adapter.dialog = builder.create();
        ((AlertDialog) this.adapter.dialog).show();
    }
}
