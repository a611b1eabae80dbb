/*
 * Kotlin Function1 that the editor's save and delete flows wrap in a KindAdapter to react to a
 * Resource result. invoke forwards every input to onResult, whatever the action. onResult does
 * nothing until the status is 2 and then finishes the editor through
 * TemplateCreationActivity.finishWithResult. Action 0 reports "delete" with no template. Every
 * other action reports the view model's selected template, labelled "update" in update mode and
 * "create" otherwise.
 */
package template.ui;

import app.result.Resource;

import in.elrerel.mygym.ui.home.gym.templateMessages.TemplateCreationActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TemplateCreationResultHandler
        extends Lambda implements Function1 {
    public final int action;
    public final TemplateCreationActivity activity;

    @Override
    public final Object invoke(Object object) {
        // Function1 called from Java still has to return Unit.
        Unit unit = Unit.INSTANCE;
        switch (action) {
            case 0: {
                onResult((Resource) object);
                break;
            }

            case 1: {
                onResult((Resource) object);
                break;
            }

            default: {
                onResult((Resource) object);

                break;
            }
        }
        return unit;
    }

    // Closes the screen with the outcome once the result status is 2
    public final void onResult(Resource creationResource) {
        int saveStatus = 0;
        int action = this.action;
        String operation = "update";
        TemplateCreationActivity activity = this.activity;
        switch (action) {
            case 0:
                // A null resource counts as status 0, so it never finishes the screen.
                if ((creationResource != null ?
                        creationResource.status : saveStatus) ==
                        2) {
                    TemplateCreationActivity.finishWithResult(activity, null, "delete");
                }
                break;
            case 1:
                if ((creationResource != null ? creationResource.status : 0) == 2) {
                    TemplateCreationViewModel viewModel =
                            activity.viewModel;
                    // The template is read when the result arrives, so an id set during creation
                    // is included; for example, isUpdate true with status 2 reports "update".
                    TemplateCreationActivity.finishWithResult(activity, viewModel.selectedTemplate, activity.isUpdate ? operation : "create");
                }
                break;
            default:
                if ((creationResource != null ? creationResource.status : 0) == 2) {
                    TemplateCreationViewModel viewModel1 =
                            activity.viewModel;
                    TemplateCreationActivity.finishWithResult(activity, viewModel1.selectedTemplate, activity.isUpdate ? operation : "create");
                }
                break;
        }
    }

    public TemplateCreationResultHandler(TemplateCreationActivity activity, int action) {
        // Gives the Kotlin Lambda an arity of one, matching Function1.
        super(1);
        this.action = action;
        this.activity = activity;
    }
}
