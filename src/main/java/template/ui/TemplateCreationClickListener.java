/*
 * Handles clicks on the template editor screen, picking save, delete or close from the action
 * fixed at construction. Saving first clears both input errors. It then checks the view model's
 * selected template for a non-empty title and then a non-empty message, and flags only the first
 * one that is missing. A valid template is written to Firestore under the gym owner's
 * messageTemplates collection: in update mode it overwrites the existing document, otherwise it
 * creates a document with a generated id. Each write or delete produces a ResultLiveData, which
 * the activity observes through a TemplateCreationResultHandler that finishes the screen once the
 * status is 2.
 */
package template.ui;

import android.util.Log;
import android.view.View;

import app.model.TemplateModel;

import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.firestore.DocumentReference;

import app.gym.callbacks.GymRepository;
import app.gym.callbacks.KindAdapter;
import app.gym.callbacks.PlanQueryHandler;
import app.gym.callbacks.SuccessListener;

import app.handlers.CallbackWrapper;

import app.result.ResultLiveData;

import app.binding3.MessageDialogBaseBinding;

import app.util.ErrorReporter;

import prisavio.PrisaVioHelper;

import in.elrerel.quarinix.R;
import in.elrerel.mygym.ui.home.gym.templateMessages.TemplateCreationActivity;

import workoutplan.GymAppManager;

public final class TemplateCreationClickListener
        implements View.OnClickListener {
    public final int action;
    public final TemplateCreationActivity activity;

    // action 0 validates and saves the template, 1 deletes it, anything else closes the screen
    @Override
    public final void onClick(View view) {
        int position;
        int action = this.action;
        // Stays 0 unless both title and message pass, so the write block below runs only for a
        // complete template.
        int isValid = 0;
        TemplateCreationActivity activity = this.activity;
        ResultLiveData resultLiveData = null;

        switch (action) {
            case 0:
                position = TemplateCreationActivity.defaultPosition;
                MessageDialogBaseBinding dataBinding = activity.binding;
                // Both fields have their error reset before validating, so an error from an
                // earlier failed attempt does not stay after the field is filled.
                dataBinding.secondEditLayout.setErrorEnabled(false);
                dataBinding = activity.binding;
                dataBinding.editLayout.setErrorEnabled(false);
                TemplateCreationViewModel viewModel1 =
                        activity.viewModel;
                TemplateModel templateModel =
                        viewModel1.selectedTemplate;
                String title;
                // A null selected template counts as an empty title, so saving with no template
                // shows only the title error.
                if (templateModel !=
                        null) {
                    title =
                            templateModel.getTitle();
                } else {
                    title = null;
                }
                // 1 means a null or zero-length title; a title of only spaces has a non-zero
                // length and passes.
                int isTitleEmpty = 1;
                if (title != null &&
                        title.length() != 0) isTitleEmpty = 0;
                String errorType;
                TextInputLayout layout;
                if (isTitleEmpty != 0) {
                    MessageDialogBaseBinding layoutBinding = activity.binding;
                    errorType = activity.getString(R.string.text_enter_title);

                    // The title error goes on secondEditLayout and the message error on
                    // editLayout. The message is checked only after the title passes, so with
                    // title "" and message "" only the title error appears.
                    layout = layoutBinding.secondEditLayout;
                    layout.setError(errorType);
                } else {
                    String message;
                    if(templateModel != null) {
                        message = templateModel.getMessage();
                    } else {
                        message = null;
                    }
                    int isMessageEmpty = 1;
                    if (message != null &&
                            message.length() !=
                                    0) isMessageEmpty = 0;
                    if (isMessageEmpty != 0) {
                        MessageDialogBaseBinding layoutBinding2 = activity.binding;
                        errorType = activity.getString(R.string.text_hint_template_enter_message);
                        layout = layoutBinding2.editLayout;
                        layout.setError(errorType);
                    } else {
                        isValid = 1;
                    }
                }
                if (isValid != 0) {
                    KindAdapter listener;
                    // isUpdate chooses between overwriting the document named by the template's id
                    // and creating a new document.
                    if (activity.isUpdate) {
                        TemplateCreationViewModel model =
                                activity.viewModel;
                        TemplateModel updatedTemplate =
                                model.selectedTemplate;
                        if (updatedTemplate != null) {
                            // This dereferences dataMediator, so a null mediator throws here
                            // before any write.
                            model.dataMediator.getClass();
                            GymRepository session =
                                    GymAppManager.getSharedClient();
                            // With no shared client, resultLiveData stays null and the method
                            // returns below without observing, so the click changes nothing beyond
                            // clearing errors.
                            if (session != null) {
                                resultLiveData =
                                        new ResultLiveData();
                                Log.i(
                                        "tempModel---",
                                        updatedTemplate.getId()
                                );
                                String templateId =
                                        updatedTemplate.getId();
                                // Path is gymowners/{velbeVanId}/messageTemplates/{templateId}.
                                // set() without merge replaces the whole stored document with the
                                // model's fields.
                                DocumentReference templateReference = session.firestore
                                        .collection("gymowners")
                                        .document(session.velbeVanId)
                                        .collection("messageTemplates")
                                        .document(templateId);
                                // The success listener is chained first, and ErrorReporter.attach
                                // receives the task that call returns together with the same
                                // resultLiveData.
                                Task updateTask = templateReference.set(
                                        updatedTemplate
                                );
                                PlanQueryHandler updateHandler =
                                        new PlanQueryHandler(resultLiveData, 23);
                                ErrorReporter.attach(
                                        resultLiveData,
                                        9,
                                        updateTask.addOnSuccessListener(
                                                new SuccessListener(updateHandler, 7)
                                        )
                                );
                            }
                        }
                        // A missing template or client leaves nothing to observe.
                        if (resultLiveData == null) {
                            return;
                        }
                        TemplateCreationResultHandler updateResultHandler =
                                new TemplateCreationResultHandler(
                                        activity,
                                        1
                                );
                        // Handler action 1 finishes with "update" or "create" depending on
                        // isUpdate, which is true on this path.
                        listener = new KindAdapter(updateResultHandler, 13);
                    } else {
                        TemplateCreationViewModel model2 =
                                activity.viewModel;
                        TemplateModel templateModel2 =
                                model2.selectedTemplate;
                        if (templateModel2 != null) {
                            model2.dataMediator.getClass();
                            GymRepository session =
                                    GymAppManager.getSharedClient();
                            if (session != null) {
                                resultLiveData =
                                        new ResultLiveData();
                                // document() with no path makes a new id on the client before
                                // anything is written.
                                DocumentReference ref = session.firestore
                                        .collection("gymowners")
                                        .document(session.velbeVanId)
                                        .collection("messageTemplates")
                                        .document();
                                String newId = ref.getId();
                                // Storing the generated id on the selected template means that
                                // when the result handler reads the view model's template, it
                                // carries the same id as the saved document.
                                templateModel2.setId(newId);
                                Task createTask = ref.set(templateModel2);
                                CallbackWrapper createHandler =
                                        new CallbackWrapper(
                                                4,
                                                resultLiveData,
                                                templateModel2
                                        );
                                ErrorReporter.attach(
                                        resultLiveData,
                                        4,
                                        createTask.addOnSuccessListener(
                                                new SuccessListener(createHandler, 2)
                                        )
                                );
                            }
                        }
                        if (resultLiveData == null) {
                            return;
                        }
                        // Handler action 2 runs the same finish as action 1, so here it reports
                        // "create", since isUpdate is false on this path.
                        TemplateCreationResultHandler createResultHandler =
                                new TemplateCreationResultHandler(
                                        activity,
                                        2
                                );
                        listener = new KindAdapter(createResultHandler, 13);
                    }
                    // Only one branch reaches this point, with a non-null resultLiveData, and the
                    // activity is the lifecycle owner for the observation.
                    resultLiveData.observe(activity, listener);
                }
                break;

            case 1:
                position = TemplateCreationActivity.defaultPosition;
                TemplateCreationViewModel model =
                        activity.viewModel;
                TemplateModel templateModel3 =
                        model.selectedTemplate;
                // Delete needs both a selected template and an id; without either, resultLiveData
                // stays null, nothing is observed and the screen stays open.
                if (templateModel3 != null) {
                    String id = templateModel3.getId();
                    if (id != null) {
                        model.dataMediator.getClass();
                        // Handler action 0 watches the live data returned here and finishes with
                        // "delete" and no template once the status is 2.
                        resultLiveData =
                                PrisaVioHelper.deleteMessageTemplate(id);
                    }
                }
                if (resultLiveData != null) {
                    TemplateCreationResultHandler resultCallback =
                            new TemplateCreationResultHandler(
                                    activity,
                                    0
                            );
                    KindAdapter deleteListener =
                            new KindAdapter(
                                    resultCallback,
                                    13
                            );
                    resultLiveData.observe(activity,
                            deleteListener);
                }
                break;

            default:
                position = TemplateCreationActivity.defaultPosition;
                // Back-press callbacks registered on the dispatcher get a chance to run first;
                // finish then closes the activity either way.
                activity.getOnBackPressedDispatcher().onBackPressed();
                activity.finish();
                break;
        }

    }

    public TemplateCreationClickListener(TemplateCreationActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }


}
