/*
 * Handles clicks on the template list screen, using the action fixed at construction. Opening the
 * editor goes through the activity's ActivityResultLauncher. Any result the editor sets therefore
 * returns to the callback that launcher was registered with, rather than being lost as it would be
 * with a plain startActivity.
 */
package template.ui;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import in.elrerel.mygym.ui.home.gym.templateMessages.TemplateCreationActivity;
import in.elrerel.mygym.ui.home.gym.templateMessages.TemplateMessagesActivity;

public final class TemplateMessagesClickListener
        implements View.OnClickListener {
    public final int action;
    public final TemplateMessagesActivity activity;

    // action 0 opens the template editor, anything else closes the screen
    @Override
    public final void onClick(View view) {
        int action = this.action;
        TemplateMessagesActivity activity = this.activity;

        switch (action) {
            case 0: {
                int position = TemplateMessagesActivity.DEFAULT_POSITION;
                ActivityResultLauncher activityResultLauncher = activity.activityResultLauncher;
                // The intent carries no extras, so the editor starts without a template passed in
                // from here.
                activityResultLauncher.launch(new Intent(activity
                        , TemplateCreationActivity.class));
                break;
            }
            default: {
                int position = TemplateMessagesActivity.DEFAULT_POSITION;
                activity.finish();
                break;
            }
        }
    }

    public TemplateMessagesClickListener(
            TemplateMessagesActivity activity,
            int action
    ) {
        this.action = action;
        this.activity = activity;
    }
}
