/*
 * Click handler for one template row, holding the adapter, the row position and an action code
 * chosen when the row is bound. Picking posts the row's model to the adapter's pendingResults.
 * Editing passes the position and model to the adapter's callback. Any other action opens a yes/no
 * confirmation dialog.
 */
package template.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.model.TemplateModel;

import app.gym.handlers.DialogClickListener;

import app.reminders.DialogDismissListener;

public final class TemplateItemClickListener
        implements View.OnClickListener {
    public final int action;
    public final TemplateAdapter adapter;
    public final int position;

    // action 0 picks the template, 1 edits it, anything else asks before deleting it
    @Override
    public final void onClick(View view) {
        int action = this.action;
        int position = this.position;
        TemplateAdapter adapter = this.adapter;
        switch (action) {
            case 0:
                // The model is looked up by the stored position at click time, so it is whatever
                // the list holds at that index now.
                Object templateModel =
                        adapter.templateModels.get(position);
                adapter.pendingResults.postSuccess(templateModel);
                break;

            case 1:
                TemplateModel model1 =
                        (TemplateModel) adapter.templateModels.get(position);
                adapter.callback.onItemEdit(position, model1);
                break;

            default:
                TemplateModel model =
                        (TemplateModel) adapter.templateModels.get(position);
                // The dialog uses the adapter's context, which onBindViewHolder already requires
                // to be a LifecycleOwner, and AppCompat's AlertDialog needs it to carry an
                // AppCompat theme.
                AlertDialog.Builder dialog = new AlertDialog.Builder(adapter.context);
                dialog.setMessage("Are you sure, You want" +
                        " to delete this Message?");
                // "yes" hands the adapter, model and position, with code 6, to a
                // DialogClickListener; "No" uses a DialogDismissListener with code 2.
                dialog.setPositiveButton(
                        "yes",
                        new DialogClickListener(
                                adapter,
                                model,
                                position,
                                6
                        )
                );
                dialog.setNegativeButton(
                        "No",
                        new DialogDismissListener(2)
                );
                dialog.show();
                break;
        }
    }

    public TemplateItemClickListener(TemplateAdapter adapter,
                                     int position, int action) {
        this.action = action;
        this.adapter = adapter;
        this.position = position;
    }
}
