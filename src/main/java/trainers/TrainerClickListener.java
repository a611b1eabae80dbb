/*
 * Handles the edit-trainer screen's buttons, choosing the action from the kind given at
 * construction. The static helpers work as a chain. readForm copies the fields into a Trainer and
 * stops on a validation error before anything changes. save then writes the trainer and returns a
 * ResultLiveData that the caller must observe. With a photo, the upload runs first and
 * TrainerPhotoListener finishes the write. pickDate fills a form field with the chosen day.
 */
package trainers;

import android.app.DatePickerDialog;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.firestore.DocumentReference;

import java.util.Calendar;

import app.activity.observers.ActivityResultObserver;
import app.gym.callbacks.GymRepository;
import app.gym.callbacks.TrainerPhotoListener;
import app.image2.ImageUtils;
import app.model.Trainer;
import app.result.ResultLiveData;
import in.elrerel.mygym.ui.edittrainer.EditTrainerActivity;
import prisavio.AppUtils;
import workoutplan.GymAppManager;

/**
 * EditTrainerActivity's buttons: 0 picks a photo (request 200), 1 goes back, 2 validates and saves
 * (ActivityResultObserver 5), 3 picks the date of birth. The form and save steps serve
 * AddTrainerActivity too.
 */
public final class TrainerClickListener implements View.OnClickListener {
    public final EditTrainerActivity activity;
    public final int kind;

    public TrainerClickListener(EditTrainerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        EditTrainerActivity a = this.activity;
        // Kind 2, and any kind not listed, falls through to default, the save path.
        switch (kind) {
            case 0:
                AppUtils.handleActivityClick(a);
                return;
            case 1:
                a.finish();
                return;
            case 3:
                pickDate(a, a.dateOfBirthInputLayout);
                return;
            default:
                // readForm updates a.trainer in place, so the activity's trainer already holds the
                // edited values when save starts.
                if (readForm(a.trainer, a.nameInputLayout, a.phoneInputLayout, a.emailInputLayout, a.joiningDateInputLayout,
                        a.dateOfBirthInputLayout, a.salaryInputLayout, a.addressInputLayout, a.countryCodeInputLayout)) {
                    // The loader appears only after validation passes; a refused form stays
                    // editable and shows its field errors.
                    a.progressHelper.showLoader(a.progressBar, a.loaderLayout);
                    save(a.trainer, a.selectedImageUri).observe(a, new ActivityResultObserver(a, 5));
                }
        }
    }

    /** Opens a date picker at today that writes the picked day ("dd-MMM-yyyy") into layout. */
    public static void pickDate(AppCompatActivity activity, TextInputLayout layout) {
        Calendar c = Calendar.getInstance();
        // DatePickerDialog gives a zero-based month, which is what Calendar.set expects. For
        // example, 31 Dec 2027 arrives as (2027, 11, 31) and is passed straight through.
        new DatePickerDialog(activity, (picker, year, month, day) -> {
            // A new Calendar keeps the current time of day; only the date part is replaced.
            Calendar picked = Calendar.getInstance();
            picked.set(year, month, day);
            layout.getEditText().setText(AppUtils.formatDate(picked.getTime()));
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    /** Copies the form into trainer; a blank name or an invalid phone is refused on its field. */
    public static boolean readForm(Trainer trainer, TextInputLayout name, TextInputLayout phone, TextInputLayout email, TextInputLayout doj,
                                   TextInputLayout dob, TextInputLayout salary, TextInputLayout address, TextInputLayout countryCode) {
        String nameText = name.getEditText().getText().toString().trim();
        String phoneText = phone.getEditText().getText().toString().trim();
        // Each error is set or cleared on every call, so a field fixed since the last try loses
        // its old error.
        name.setError(TextUtils.isEmpty(nameText) ? "Enter Valid Name" : null);
        phone.setError(AppUtils.isValidPhone(phoneText) ? null : "Enter Valid Phone");
        // Both fields are checked before returning, so name and phone errors can show together.
        if (name.getError() != null || phone.getError() != null) {
            return false;
        }
        // The trainer is left unchanged unless both checks pass.
        trainer.setName(nameText);
        trainer.setPhone(phoneText);
        trainer.setEmail(email.getEditText().getText().toString().trim());
        // Dates are stored as typed, without trimming, for example "31-Dec-2027" as written by
        // pickDate.
        trainer.setDoj(doj.getEditText().getText().toString());
        trainer.setDob(dob.getEditText().getText().toString());
        trainer.setSalary(salary.getEditText().getText().toString().trim());
        trainer.setAddress(address.getEditText().getText().toString().trim());
        trainer.setCountryCode(countryCode.getEditText().getText().toString().trim());
        return true;
    }

    /** Writes trainers/{trainerId}; a picked photo is uploaded first (TrainerPhotoListener). */
    public static ResultLiveData save(Trainer trainer, Uri photo) {
        GymRepository repository = GymAppManager.getSharedClient();
        ResultLiveData liveData = new ResultLiveData();
        // With no photo, saveTrainer posts the outcome into the same liveData that is returned.
        if (photo == null) {
            repository.saveTrainer(trainer, liveData);
        } else {
            DocumentReference ref = repository.firestoreDb.collection("trainers").document(trainer.getTrainerId());
            // The file name comes from generateFileName(3, trainerId). The upload's completion,
            // success or failure, goes to TrainerPhotoListener, which holds the liveData, the
            // repository and the document reference it needs to finish the save.
            ImageUtils.uploadImage(photo, ImageUtils.generateFileName(3, trainer.getTrainerId()))
                    .addOnCompleteListener(new TrainerPhotoListener(liveData, trainer, repository, ref));
        }
        // Returned before any write completes; the outcome arrives later through the LiveData.
        return liveData;
    }
}
