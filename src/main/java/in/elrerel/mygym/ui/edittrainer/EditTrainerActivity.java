/*
 * Edits an existing Trainer passed in the "trainer" extra. onCreate binds the inputs, fills them
 * and the profile image from that trainer, and gives each clickable view a TrainerClickListener
 * with its own code. Tapping the photo leads to an image pick, whose result arrives in
 * onActivityResult. If storage permission is needed, the picked URI waits in pendingImageUri until
 * onRequestPermissionsResult. Either path ends in the cropper, whose result sets selectedImageUri
 * and the image view. showMessage hides the loader and keyboard before showing a snackbar, and is
 * used for crop errors and permission denial.
 */
package in.elrerel.mygym.ui.edittrainer;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.ViewModelProvider;

import app.model.Trainer;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.victor.loading.rotate.RotateLoading;

import trainers.TrainerClickListener;
import trainers.TrainerViewModel;

import app.quarinix.ui.AppHelper;

import in.elrerel.quarinix.R;
import in.elrerel.mygym.ui.views.CircularImageView;

import app.exercise2.ExerciseViewModelFactory;

import app.image2.ImageUtils;

import prisavio.AppUtils;
import prisavio.PrisaVioHelper;
import app.util.DateHelper;

import com.theartofdev.edmodo.cropper.CropImage;

public class EditTrainerActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;
    public TrainerViewModel viewModel;

    public CircularImageView profileImageView;

    public Trainer trainer;

    public RelativeLayout mainLayout;
    public RelativeLayout loaderLayout;
    public RotateLoading progressBar;
    public AppHelper progressHelper;

    public TextInputLayout nameInputLayout, phoneInputLayout, emailInputLayout,
            dateOfBirthInputLayout, joiningDateInputLayout,
            salaryInputLayout, addressInputLayout, countryCodeInputLayout;

    public Uri selectedImageUri;
    /**
     * Set only when a permission request is pending, so the crop can start from the picked image
     * once permission is granted.
     */
    private Uri pendingImageUri;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_trainer);
        progressHelper = new AppHelper(this, 8, 0);
        PrisaVioHelper repository = new PrisaVioHelper(this, new DateHelper(16));
        viewModel = new ViewModelProvider(getViewModelStore(), new ExerciseViewModelFactory(repository, 14))
                .get(TrainerViewModel.class);
        // The extra must be present; every field below is read from this object.
        trainer = (Trainer) getIntent().getSerializableExtra("trainer");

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
        // One listener class serves four views; the code 0 to 3 passed with this activity tells
        // them apart: photo, back, action, and date-of-birth field.
        profileImageView.setOnClickListener(new TrainerClickListener(this, 0));

        AppCompatImageView backButton = findViewById(R.id.backButton);
        backButton.setOnClickListener(new TrainerClickListener(this, 1));

        AppCompatImageView actionButton = findViewById(R.id.actionButton);
        actionButton.setOnClickListener(new TrainerClickListener(this, 2));

        // Only the date-of-birth field gets a click listener; the joining date is filled but has
        // none.
        dateOfBirthInputLayout.getEditText().setOnClickListener(new TrainerClickListener(this, 3));


        // The photo is loaded from the trainer's stored URL. Any newly cropped image replaces it
        // later through setImageURI.
        ImageUtils.loadImage(AppUtils.getImageRequestManager(this), trainer.getPhotourl(), profileImageView);
        nameInputLayout.getEditText().setText(trainer.getName());
        emailInputLayout.getEditText().setText(trainer.getEmail());
        phoneInputLayout.getEditText().setText(trainer.getPhone());
        joiningDateInputLayout.getEditText().setText(trainer.getDoj());
        dateOfBirthInputLayout.getEditText().setText(trainer.getDob());
        salaryInputLayout.getEditText().setText(trainer.getSalary());
        addressInputLayout.getEditText().setText(trainer.getAddress());
        // TextUtils.isEmpty is true for both null and "", so a trainer with no stored code gets
        // the default from AppUtils instead of a blank field.
        if (TextUtils.isEmpty(trainer.getCountryCode())) {
            countryCodeInputLayout.getEditText().setText(AppUtils.getDefaultCountryCode(this));
        } else {
            countryCodeInputLayout.getEditText().setText(trainer.getCountryCode());
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // handle result of pick image chooser
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            // Both the pick result (request 200, only when RESULT_OK) and the crop result (request
            // 203) come through this method; the two ifs are independent.
            Uri imageUri = AppUtils.getImageFromResult(this, data);
            boolean requirePermissions = AppUtils.needsPermission(this, imageUri);

            if (requirePermissions) {
                // request permissions and handle the result in onRequestPermissionsResult()
                pendingImageUri = imageUri;
                // The permission request uses code DEFAULT_VALUE (0). onRequestPermissionsResult
                // does not compare the code, and uses the stored pendingImageUri instead.
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, DEFAULT_VALUE);
            } else {
                CropImage.activity(imageUri).start(this);
            }
        }
        // handle result of the crop screen
        if (requestCode == 203) {
            // The crop result is read for any result code, but only used below for RESULT_OK and
            // 204.
            final CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                selectedImageUri = result.getUri();
                // The cropped URI is kept in the public field and shown at once; nothing is
                // uploaded here.
                profileImageView.setImageURI(selectedImageUri);
            } else if (resultCode == 204) {
                // The 204 result carries the cropper's error, whose text is shown in a snackbar on
                // mainLayout.
                showMessage(mainLayout, result.getError().toString());
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults is empty when the request is cancelled, so the length check comes before
        // index 0. Index DEFAULT_VALUE is the single storage permission asked for. Any other case,
        // including no pending URI, shows the cancel message.
        if (pendingImageUri != null && grantResults.length > 0 && grantResults[DEFAULT_VALUE] == PackageManager.PERMISSION_GRANTED) {
            CropImage.activity(pendingImageUri).start(this);
        } else {
            showMessage(mainLayout, "Cancelling, required permissions are not granted");
        }
    }

    public final void showMessage(View view, String message) {
        // The loader is hidden first so that a message raised during a save is not left behind a
        // spinner.
        progressHelper.hideLoader(progressBar, loaderLayout);
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            // getCurrentFocus() returns null when no view has focus; the resulting exception is
            // swallowed so the snackbar still shows.
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (Exception ignored) {

        }
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }
}
