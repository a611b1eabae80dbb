/*
 * Turns the Resource from an exercise save into screen behaviour, and both modes act identically.
 * Status 2 sets the result to RESULT_OK (-1) and finishes the activity. Any other status, or a
 * null resource, shows an error through AppUtils.showError using the error's message or a fixed
 * fallback text. AddExerciseClickListener uses mode 0 for new exercises and mode 1 for edits.
 */
package app.exercise2;

import app.result.Resource;
import prisavio.AppUtils;

import in.elrerel.mygym.ui.addExercise.AddExerciseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ExerciseSaveCallback extends Lambda implements Function1 {
    public final int mode;
    public final AddExerciseActivity activity;

    public ExerciseSaveCallback(AddExerciseActivity activity, int mode) {
        super(1);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object object) {
        Resource resource = (Resource) object;
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                AddExerciseActivity this$0 = this.activity;
                // A null resource is treated as status 0, so it takes the error branch.
                if ((resource == null ? 0 : resource.status) == 2) {
                    this$0.setResult(-1);
                    this$0.finish();
                } else {
                    // The fallback text is used when the resource, its error or the error's
                    // message is null.
                    String str = "Error adding exercise plan";
                    if (resource != null) {
                        Throwable throwable = resource.error;
                        if (throwable != null) {
                            String message = throwable.getMessage();
                            if (message != null) {
                                str = message;
                            }
                        }
                    }
                    AppUtils.showError(this$0, str);
                }
                return unit;
            default:
                AddExerciseActivity this$1 = this.activity;
                // Same check as mode 0: only status 2 closes the screen.
                if ((resource == null ? 0 : resource.status) == 2) {
                    this$1.setResult(-1);
                    this$1.finish();
                } else {
                    String str = "Error adding exercise plan";
                    if (resource != null) {
                        Throwable throwable = resource.error;
                        if (throwable != null) {
                            String message = throwable.getMessage();
                            if (message != null) {
                                str = message;
                            }
                        }
                    }
                    AppUtils.showError(this$1, str);
                }
                return unit;
        }
    }
}
