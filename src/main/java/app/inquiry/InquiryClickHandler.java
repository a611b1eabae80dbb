/*
 * Handles the clicks for the new-inquiry screen, and the action code fixed at construction picks
 * what a click does. Action 0 checks the form fields in order, stops at the first bad one and
 * shows its error, or builds an InquiryModel and writes it to Firestore. Action 1 closes the
 * activity. Any other code opens the contact picker, first asking for the contacts permission if
 * it is not held. On save, the result object ties the Firestore task callbacks to an observer
 * bound to the activity.
 */
package app.inquiry;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;

import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.firestore.DocumentReference;

import app.binding.ActivityNewInquiryBinding;
import app.binding3.InputFieldPair;
import androidx.core.app.ActivityCompat;
import app.dialogs.PermissionGrantListener;
import workoutplan.GymAppManager;
import app.gym.callbacks.GymActionHandler;
import app.gym.callbacks.GymRepository;
import app.gym.callbacks.KindAdapter;
import app.gym.callbacks.SuccessListener;
import app.handlers.ResultHandler;
import app.util.ErrorReporter;
import app.model.InquiryModel;
import app.reminders.DialogDismissListener;
import app.result.ResultLiveData;
import prisavio.AppUtils;

import in.elrerel.quarinix.R;
import in.elrerel.mygym.ui.addmember.contacts.contactsActivities.PickContactActivity;
import in.elrerel.mygym.ui.inquiry.NewInquiryActivity;

import java.util.ArrayList;

public final class InquiryClickHandler implements View.OnClickListener {
   public final int action;
   public final NewInquiryActivity activity;

   public InquiryClickHandler(NewInquiryActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      NewInquiryActivity activity = this.activity;
      switch (action) {
         case 0: {
            // Validate the form and save the inquiry
            ActivityNewInquiryBinding binding = activity.binding;
            InputFieldPair nameField = binding.nameField;
            InputFieldPair phoneField = binding.phoneField;
            InputFieldPair emailField = binding.emailField;
            // Clears errors from a previous tap first, so a field that is now valid does not keep
            // its old message.
            nameField.layout.setErrorEnabled(false);
            phoneField.layout.setErrorEnabled(false);
            emailField.layout.setErrorEnabled(false);
            String email = String.valueOf(emailField.text.getText());
            String name = String.valueOf(nameField.text.getText());
            String phone = String.valueOf(phoneField.text.getText());
            String countryCode = String.valueOf(binding.countryCodeField.text.getText());
            String comment = String.valueOf(binding.commentInput.getText());

            TextInputLayout errorLayout;
            String error;
            // Checks run in a fixed order and stop at the first failure, so only one field shows
            // an error per tap: an empty name together with an empty comment shows only the name
            // error.
            if (name.length() == 0) {
               errorLayout = nameField.layout;
               error = activity.getString(R.string.name_err_msz);
            } else if (comment.length() == 0) {
               errorLayout = binding.commentLayout;
               error = "Please enter comments";
            } else if (!AppUtils.isValidPhone(phone)) {
               errorLayout = phoneField.layout;
               error = activity.getString(R.string.phone_err_msz);
            } else if (TextUtils.isEmpty(email) || AppUtils.isValidEmail(email)) {
               InquiryModel inquiry = new InquiryModel(name, phone, email, countryCode, "", "", comment);
               // Stays null when there is no shared repository, and then nothing is written or
               // observed and the click ends silently.
               ResultLiveData result = null;
               GymRepository repository = GymAppManager.getSharedClient();
               if (repository != null) {
                  String currentDate = AppUtils.getCurrentDate();
                  inquiry.setInquiryDate(currentDate);
                  result = new ResultLiveData();
                  // Creates the repository's inquiry list if it is absent, so it is non-null from
                  // here on.
                  if (repository.inquiries == null) {
                     repository.inquiries = new ArrayList<>();
                  }
                  // A document() call with no argument generates the id on the client, and the id
                  // is copied into the model before set(), so the stored document carries its own
                  // id.
                  DocumentReference reference = repository.firestoreDb.collection("gymowners")
                        .document(repository.velbeVanId)
                        .collection("inquiry").document();
                  String id = reference.getId();
                  inquiry.setId(id);
                  Task<Void> task = reference.set(inquiry);
                  GymActionHandler handler = new GymActionHandler(0, repository, inquiry, result);
                  // The success listener wraps a handler given the repository, the inquiry and the
                  // result, and the task with that listener is passed to ErrorReporter together
                  // with the same result.
                  ErrorReporter.reportFailures(result, 21, task.addOnSuccessListener(new SuccessListener(handler, 19)));
               }
               if (result != null) {
                  ResultHandler resultHandler = new ResultHandler(activity, 14);
                  // Observes the result with the activity as owner and forwards its values to a
                  // ResultHandler bound to the activity.
                  result.observe(activity, new KindAdapter(resultHandler, 23));
               }
               return;
            } else {
               errorLayout = emailField.layout;
               error = activity.getString(R.string.email_err_msz);
            }
            // Reached only on a validation failure, because the save path returns earlier.
            errorLayout.setError(error);
            return;
         }
         case 1:
            activity.finish();
            return;
         default:
            // Pick a contact, asking for the contacts permission first if needed
            if (ActivityCompat.checkSelfPermission(activity, "android.permission.READ_CONTACTS") != PackageManager.PERMISSION_GRANTED) {
               // Shows an explanation dialog when Android says a rationale is due; its grant and
               // deny buttons go to PermissionGrantListener and DialogDismissListener.
               if (ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.READ_CONTACTS")) {
                  new AlertDialog.Builder(activity).setTitle(activity.getString(R.string.text_permission_title))
                        .setMessage(activity.getString(R.string.text_permission_message))
                        .setPositiveButton(activity.getString(R.string.text_permission_grant), new PermissionGrantListener(activity, 9))
                        .setNegativeButton(activity.getString(R.string.text_permission_deny), new DialogDismissListener(3))
                        .create().show();
               } else {
                  // 1212 is the request code this permission result is matched by in the
                  // activity's permission callback.
                  ActivityCompat.requestPermissions(activity, new String[]{"android.permission.READ_CONTACTS"}, 1212);
               }
            } else {
               // The permission is already held, so the picker opens directly; its result returns
               // to the activity with request code 1010.
               activity.startActivityForResult(new Intent(activity, PickContactActivity.class), 1010);
            }
            return;
      }
   }
}
