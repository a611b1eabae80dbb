/*
 * Handles the result of saving a meal. A success status sets RESULT_OK and finishes the activity;
 * any other status shows the error message in a short toast. Types 0 and 1 behave the same.
 */
package addmeal;

import android.app.Activity;
import android.widget.Toast;

import app.result.Resource;

import in.elrerel.mygym.ui.addMealActivity.AddMealActivity;

/**
 * A one-argument function given to live-data observers; type only tells the branches apart, since
 * both do the same thing.
 */
public final class MealResultHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int type;
    public final AddMealActivity activity;

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.type) {
            case 0:
                handleResult((Resource) obj);
                return unit;
            default:
                handleResult((Resource) obj);
                return unit;
        }
    }

    public final void handleResult(Resource resource) {
        int type = this.type;
        Activity addMealActivity = this.activity;
        String message = null;
        switch (type) {
            case 0:
                // Status 2 counts as success; a null resource gives status 0 and takes the error
                // path.
                if ((resource != null ? resource.status : 0) != 2) {
                    if (resource != null) {
                        Throwable error = resource.error;
                        if (error != null) {
                            message = error.getMessage();
                        }
                    }
                    // The message stays null when the resource or its error is missing, so the
                    // toast may have no text.
                    Toast.makeText(addMealActivity, message, 0).show();
                } else {
                    // The result code -1 is Activity.RESULT_OK, which tells the caller the save
                    // succeeded.
                    addMealActivity.setResult(-1);
                    addMealActivity.finish();
                }
                return;
            default:
                if ((resource != null ? resource.status : 0) != 2) {
                    if (resource != null) {
                        Throwable error = resource.error;
                        if (error != null) {
                            message = error.getMessage();
                        }
                    }
                    Toast.makeText(addMealActivity, message, 0).show();
                } else {
                    addMealActivity.setResult(-1);
                    addMealActivity.finish();
                }
                return;
        }
    }

    public MealResultHandler(AddMealActivity addMealActivity, int type) {
        super(1);
        this.type = type;
        this.activity = addMealActivity;
    }
}
