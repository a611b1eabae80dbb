/*
 * Shows one gym owner's record, passed in the intent under "velbevan", and lets the admin contact
 * or activate that owner. onCreate binds the views, fills them from the record, and wires the
 * call, WhatsApp and message rows and the activate button to ActivateButtonListener. It also makes
 * the expiry field open a date picker whose result goes to ActivationDateListener. The listeners
 * receive this activity and reach Firestore, the views and the loader through its public fields.
 * showSnackbar hides the loader and the keyboard before showing a message.
 */
package in.elrerel.mygym.member;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import app.quarinix.ui.AppHelper;
import app.image2.ImageUtils;
import app.listeners.ActivateButtonListener;
import app.listeners.ActivationDateListener;
import app.model.VelbeVan;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.firestore.FirebaseFirestore;
import com.victor.loading.rotate.RotateLoading;

import prisavio.AppUtils;

import in.elrerel.quarinix.R;
import in.elrerel.mygym.ui.views.CircularImageView;

import java.util.Calendar;

public class ActivateGymActivity extends AppCompatActivity {

    public RelativeLayout loaderLayout, mainLayout;
    public RotateLoading loader;

    public FirebaseFirestore firestore;

    public static final int NONE = 0;

    public AppHelper loadingHelper;

    public TextInputEditText expiryEditText;
    public TextInputLayout expiryInputLayout;

    public LinearLayout callLayout, whatsappLayout, messageLayout;

    public MaterialButton activateButton;
    public AppCompatTextView nameTextView,
            gymNameTextView,
            phoneTextView,
            emailTextView;

    public CircularImageView profileImageView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activate_gym);

        Intent intent = getIntent();
        // This is null when the extra is missing. setViewsFromData then leaves the views
        // unchanged, and the listeners are built with null.
        VelbeVan velbeVan = (VelbeVan) intent.getSerializableExtra("velbevan");

        loadingHelper = new AppHelper(this, 8, NONE);

        firestore = FirebaseFirestore.getInstance();

        // The views must be bound first, because setViewsFromData and the listener wiring below
        // read the fields this fills.
        findViewById();
        setViewsFromData(velbeVan);

        // Codes 0, 1, 2 and 3 go to call, WhatsApp, message and activate, so one listener class is
        // attached to all four controls.
        callLayout.setOnClickListener(new ActivateButtonListener(this, velbeVan, NONE));
        whatsappLayout.setOnClickListener(new ActivateButtonListener(this, velbeVan, 1));
        messageLayout.setOnClickListener(new ActivateButtonListener(this, velbeVan, 2));

        expiryEditText.setOnClickListener(v -> {
            // The picker opens on today's date, not on the stored expiry. Calendar.MONTH is passed
            // unchanged because both Calendar and DatePickerDialog count months from 0, so March
            // is 2.
            Calendar today = Calendar.getInstance();
            new DatePickerDialog(this, new ActivationDateListener(this), today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
        });

        activateButton.setOnClickListener(new ActivateButtonListener(this, velbeVan, 3));

    }

    /**
     * This is static so listeners holding the activity can report through it. The loader is hidden
     * first so a finished request does not leave the spinner over the message.
     */
    public static void showSnackbar(ActivateGymActivity activity, RelativeLayout relativeLayout, String str) {
        AppHelper appHelper = activity.loadingHelper;
        RotateLoading rotateLoading = activity.loader;
        RelativeLayout relativeLayout2 = activity.loaderLayout;
        InputMethodManager imm;
        IBinder windowToken;

        appHelper.hideLoader(rotateLoading, relativeLayout2);
        try {
            imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // getCurrentFocus() returns null when no view has focus, and this line then throws.
            // The catch skips hiding the keyboard and still shows the snackbar.
            windowToken = activity.getCurrentFocus().getWindowToken();
            imm.hideSoftInputFromWindow(windowToken, 0);
        } catch (Exception e) {
        }
        Snackbar.make(relativeLayout, str, Snackbar.LENGTH_LONG).show();
    }


    private void findViewById() {
        loader = findViewById(R.id.progressBar);
        loaderLayout = findViewById(R.id.loaderLayout);
        mainLayout = findViewById(R.id.mainLayout);
        profileImageView = findViewById(R.id.profileImageView);

        nameTextView = findViewById(R.id.nameTextView);
        phoneTextView = findViewById(R.id.phoneTextView);
        emailTextView = findViewById(R.id.emailTextView);
        gymNameTextView = findViewById(R.id.gymnameTextView);

        callLayout = findViewById(R.id.callLayout);
        whatsappLayout = findViewById(R.id.whatsappLayout);
        messageLayout = findViewById(R.id.messageLayout);

        activateButton = findViewById(R.id.activateButton);

        expiryEditText = findViewById(R.id.expiryEditText);
        expiryInputLayout = findViewById(R.id.expiryInputLayout);
    }

    private void setViewsFromData(VelbeVan velbeVan) {
        // When no record was passed, this returns without touching any view, so the layout
        // defaults stay.
        if (velbeVan == null) {
            return;
        }
        CircularImageView circularImageView = profileImageView;
        String photourl = velbeVan.getPhotourl();

        ImageUtils.loadImage(AppUtils.getImageRequestManager(this), photourl, circularImageView);
        nameTextView.setText(velbeVan.getName());
        gymNameTextView.setText(velbeVan.getGymname());
        phoneTextView.setText(velbeVan.getPhone());
        emailTextView.setText(velbeVan.getEmail());
        // The stored expiry fills the field that a date chosen in the picker can later replace.
        expiryEditText.setText(velbeVan.getExpirydate());
    }
}
