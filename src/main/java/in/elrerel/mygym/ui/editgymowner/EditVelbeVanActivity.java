/*
 * Lets the gym owner edit a profile. onCreate fills six text fields and the photo from the
 * VelbeVan in the intent and wires the save listener. A new photo passes through three callbacks:
 * onActivityResult takes the picked image, asks for the storage permission when needed and parks
 * the URI in pendingImageUri; onRequestPermissionsResult resumes with that URI; and the crop
 * result lands in imageUri and the profile view. showMessage ends a loading state with a snackbar
 * and reports crop and permission failures.
 */
package in.elrerel.mygym.ui.editgymowner;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import app.exercise2.ExerciseViewModelFactory;
import app.quarinix.ui.AppHelper;
import app.image2.ImageUtils;
import app.model.VelbeVan;
import app.picker.ClickDispatcher;
import app.ui.actions.ClickActionListener;
import app.home.DataMediatorViewModel;
import androidx.lifecycle.ViewModelProvider;
import prisavio.AppUtils;
import prisavio.PrisaVioHelper;
import app.util.DateHelper;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.victor.loading.rotate.RotateLoading;

import in.elrerel.quarinix.R;
import in.elrerel.mygym.ui.views.CircularImageView;

import com.theartofdev.edmodo.cropper.CropImage;

/**
 * Screen for editing the gym owner's profile. A profile photo picked with request code 200 is
 * cropped, and the crop comes back with request code 203. The intent must carry a VelbeVan under
 * "velbevan".
 */
public class EditVelbeVanActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;
    public AppHelper loadingHelper;

    public RelativeLayout mainLayout;
    public RotateLoading progressBar;
    public RelativeLayout loaderLayout;

    public CircularImageView profileImage;

    public TextInputLayout nameLayout, phoneLayout, gymNameLayout, countryLayout,
            cityLayout, addressLayout;


    public DataMediatorViewModel viewModel;
    /**
     * URI of the cropped photo; set only by a successful crop, null until then.
     */
    public Uri imageUri;
    /**
     * Holds the picked URI while the storage-permission request is outstanding; set in
     * onActivityResult and read in onRequestPermissionsResult.
     */
    private Uri pendingImageUri;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_velbevan);

        VelbeVan velbeVan = (VelbeVan) getIntent().getSerializableExtra("velbevan");

        loadingHelper =
                new AppHelper(this, 8, 0);

        ExerciseViewModelFactory factory =
                new ExerciseViewModelFactory(new PrisaVioHelper(this, new DateHelper(16)), 10);

        // Fetched from this activity's ViewModelStore, so a rotation gets back the same instance
        // instead of a new one.
        viewModel =
                new ViewModelProvider(getViewModelStore(), factory)
                        .get(DataMediatorViewModel.class);


        loaderLayout = findViewById(R.id.loaderLayout);
        progressBar = findViewById(R.id.progressBar);

        mainLayout = findViewById(R.id.mainLayout);

        profileImage = findViewById(R.id.profileImageView);
        profileImage.setOnClickListener(new ClickDispatcher(this, 1));

        nameLayout = findViewById(R.id.nameInputLayout);
        phoneLayout = findViewById(R.id.phoneInputLayout);
        gymNameLayout = findViewById(R.id.gymNameInputLayout);
        countryLayout = findViewById(R.id.countryInputLayout);
        cityLayout = findViewById(R.id.cityInputLayout);
        addressLayout = findViewById(R.id.addressInputLayout);


        AppCompatImageView saveButton = findViewById(R.id.actionButton);
        // The save listener gets the VelbeVan as it arrived, not one rebuilt from the fields.
        saveButton.setOnClickListener(new ClickActionListener(0, this, velbeVan));

        // The current photo is loaded from the stored URL; a newly cropped image later replaces it
        // through setImageURI.
        ImageUtils.loadImage(AppUtils.getImageLoader(this), velbeVan.getPhotourl(), profileImage);

        nameLayout.getEditText().setText(velbeVan.getName());
        phoneLayout.getEditText().setText(velbeVan.getPhone());
        gymNameLayout.getEditText().setText(velbeVan.getGymname());
        countryLayout.getEditText().setText(velbeVan.getGymCountry());
        cityLayout.getEditText().setText(velbeVan.getGymCity());
        addressLayout.getEditText().setText(velbeVan.getGymAddress());

    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 200: image picked
        if (requestCode == 200 && resultCode == RESULT_OK) {
            Uri pickedUri = AppUtils.getPickImageResultUri(this, data);
            // Reading the picked image may need the storage permission first.
            boolean requirePermissions = false;
            if (AppUtils.isUriRequiresPermissions(this, pickedUri)) {
                //request permissions and handle the result in onRequestPermissionsResult()
                requirePermissions = true;
                pendingImageUri = pickedUri;
                // onRequestPermissionsResult below treats every permission result alike and relies
                // on the pendingImageUri set just above.
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
            }
            if (!requirePermissions) {
                // Same crop start as after a permission grant. Keep both copies in step.
                CropImage.activity(pickedUri).start(this);
            }
        }
        // 203: crop finished, 204: crop failed
        if (requestCode == 203) {
            // The crop library unpacks its result from data; on success its URI both replaces
            // imageUri and is shown at once, so the view and imageUri agree.
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                imageUri = result.getUri();
                profileImage.setImageURI(imageUri);
            } else if (resultCode == 204) {
                showMessage(mainLayout, result.getError().toString());
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Crops only when a URI is pending and the first permission was granted; an empty grant
        // array, as when the request is interrupted, counts as a denial and shows the error
        // message.
        if (pendingImageUri != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            CropImage.activity(pendingImageUri).start(this);
        } else {
            showMessage(mainLayout, getString(R.string.runtime_permission_err_msz));
        }
    }


    /**
     * Same steps as the batch screen's showMessage: hide the loader, drop the keyboard, then show
     * a long snackbar on view.
     */
    public final void showMessage(View view, String message) {

        loadingHelper.hideLoader(progressBar, loaderLayout);
        //for hiding keyboard
        try {
            InputMethodManager imm =
                    (InputMethodManager) EditVelbeVanActivity.this.getSystemService(INPUT_METHOD_SERVICE);
            // With no focused view, getCurrentFocus returns null; that exception is swallowed so
            // the snackbar still shows.
            imm.hideSoftInputFromWindow(EditVelbeVanActivity.this.getCurrentFocus().getWindowToken(), 0);
        } catch (Exception ignored) {

        }
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();

    }

}
