/*
 * Creates a trainer. onCreate prefills the country code and today's joining date, then wires the
 * photo, date-of-birth, back and save controls. A photo goes through a pick (request 200), an
 * optional storage permission request and a crop (request 203), and the cropped uri becomes
 * selectedImageUri. saveTrainer checks the form, assigns a fresh Firestore id and the owner id,
 * shows the loader and observes the save. showMessage hides the loader and keyboard before a
 * snackbar.
 */
package in.elrerel.mygym.ui.addtrainer;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.victor.loading.rotate.RotateLoading;

import app.activity.observers.ActivityResultObserver;
import app.gym.callbacks.GymRepository;
import app.model.Trainer;
import app.quarinix.ui.AppHelper;
import com.theartofdev.edmodo.cropper.CropImage;
import in.elrerel.mygym.ui.views.CircularImageView;
import in.elrerel.quarinix.R;
import prisavio.AppUtils;
import trainers.TrainerClickListener;
import workoutplan.GymAppManager;

/**
 * New trainer (opened from the trainers tab, ClickDispatcher 3): the trainer form with a photo
 * picked and cropped as on EditTrainerActivity; save writes trainers/{new id} and
 * ActivityResultObserver 2 finishes or shows the error.
 */
public final class AddTrainerActivity extends AppCompatActivity {
    public AppHelper helper;
    public RelativeLayout mainLayout, loaderLayout;
    public RotateLoading progressBar;
    public CircularImageView profileImageView;
    public TextInputLayout nameInputLayout, phoneInputLayout, emailInputLayout, dateOfBirthInputLayout,
            joiningDateInputLayout, salaryInputLayout, addressInputLayout, countryCodeInputLayout;
    public Uri selectedImageUri;
    private Uri pendingImageUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_trainer);
        helper = new AppHelper(this, 8, 0);
        mainLayout = findViewById(R.id.mainLayout);
        loaderLayout = findViewById(R.id.loaderLayout);
        progressBar = findViewById(R.id.progressBar);
        nameInputLayout = findViewById(R.id.nameInputLayout);
        phoneInputLayout = findViewById(R.id.phoneInputLayout);
        emailInputLayout = findViewById(R.id.emailInputLayout);
        joiningDateInputLayout = findViewById(R.id.jodInputLayout);
        dateOfBirthInputLayout = findViewById(R.id.dateInputLayout);
        salaryInputLayout = findViewById(R.id.salaryInputLayout);
        addressInputLayout = findViewById(R.id.addressInputLayout);
        countryCodeInputLayout = findViewById(R.id.til_country_code);
        profileImageView = findViewById(R.id.profileImageView);
        // These are defaults only, so the user can still change the country code and joining date
        // before saving.
        countryCodeInputLayout.getEditText().setText(AppUtils.getDefaultCountryCode(this));
        joiningDateInputLayout.getEditText().setText(AppUtils.getCurrentDate());
        profileImageView.setOnClickListener(v -> AppUtils.handleActivityClick(this));
        findViewById(R.id.backButton).setOnClickListener(v -> finish());
        // Only the date-of-birth field opens a picker; the joining date gets none here.
        dateOfBirthInputLayout.getEditText().setOnClickListener(v -> TrainerClickListener.pickDate(this, dateOfBirthInputLayout));
        findViewById(R.id.actionButton).setOnClickListener(v -> saveTrainer());
    }

    private void saveTrainer() {
        GymRepository repository = GymAppManager.getSharedClient();
        Trainer trainer = new Trainer();
        // readForm fills trainer from the fields and returns false when it refuses them. Then
        // nothing is written and the loader stays hidden.
        if (!TrainerClickListener.readForm(trainer, nameInputLayout, phoneInputLayout, emailInputLayout, joiningDateInputLayout,
                dateOfBirthInputLayout, salaryInputLayout, addressInputLayout, countryCodeInputLayout)) {
            return;
        }
        // document() with no path makes a new random id locally, without a network call, so the
        // trainer carries its id before it is saved.
        trainer.setTrainerId(repository.firestoreDb.collection("trainers").document().getId());
        trainer.setGymownerid(repository.velbeVanId);
        // The loader is shown before the save starts, and ActivityResultObserver 2 is left to end
        // it, for example through showMessage on an error.
        AppHelper.showLoader(progressBar, loaderLayout);
        // selectedImageUri is null if no photo was cropped, and it is passed on as it is.
        TrainerClickListener.save(trainer, selectedImageUri).observe(this, new ActivityResultObserver(this, 2));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picked image (request 200, RESULT_OK) is cropped at once unless reading it needs the
        // storage permission. In that case it waits in pendingImageUri for the answer.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            Uri imageUri = AppUtils.getImageFromResult(this, data);
            if (AppUtils.needsPermission(this, imageUri)) {
                pendingImageUri = imageUri;
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
            } else {
                crop(imageUri);
            }
        }
        // 203 and 204 are the crop library's request code and error result code. A cancelled crop
        // changes nothing and keeps the previous photo.
        if (requestCode == 203) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                selectedImageUri = result.getUri();
                profileImageView.setImageURI(selectedImageUri);
            } else if (resultCode == 204) {
                showMessage(mainLayout, result.getError().toString());
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // pendingImageUri is cleared before use so a later answer cannot crop the same image
        // again. requestCode is not checked, since the only request made here uses code 0.
        Uri pending = pendingImageUri;
        pendingImageUri = null;
        // A denied or empty answer (grantResults can be empty when the request is interrupted)
        // reports the refusal instead of cropping.
        if (pending != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            crop(pending);
        } else {
            showMessage(mainLayout, "Cancelling, required permissions are not granted");
        }
    }

    private void crop(Uri uri) {
        CropImage.activity(uri).start(this);
    }

    /** Hides the loader and the keyboard, then shows the message in a snackbar on view. */
    public final void showMessage(View view, String message) {
        AppHelper.hideLoader(progressBar, loaderLayout);
        // getCurrentFocus() can be null, and the exception is swallowed so the snackbar below
        // still shows.
        try {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (Exception ignored) {
        }
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }
}
