/*
 * Form for entering a new inquiry. onCreate inflates the layout and looks up each required view
 * and each included sub-layout by id. It builds an ActivityNewInquiryBinding from them, or throws
 * a NullPointerException naming the first view not found. It then pre-fills the country code,
 * creates the InquiryViewModel, and gives the save button, back button and phone field's end icon
 * to InquiryClickHandler instances holding this activity. After a permission result with request
 * code 1212 it starts PickContactActivity under request code 1010, and that request's result
 * writes the picked number into the phone field.
 */
package in.elrerel.mygym.ui.inquiry;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.binding3.InputFieldPair;
import app.binding3.ToolbarBinding;
import app.contact.ContactModel;
import app.exercise2.ExerciseViewModelFactory;
import prisavio.AppUtils;
import prisavio.PrisaVioHelper;
import app.util.DateHelper;
import app.inquiry.InquiryClickHandler;
import app.inquiry.InquiryViewModel;
import app.binding.ActivityNewInquiryBinding;
import kotlin.jvm.internal.Intrinsics;

import in.elrerel.quarinix.R;
import in.elrerel.mygym.ui.addmember.contacts.contactsActivities.PickContactActivity;

import java.util.Objects;

/**
 * تتيح للمستخدمين تقديم أسئلة استفسار جديدة
 */
public final class NewInquiryActivity extends AppCompatActivity {
    /**
     * Assigned only when every required view is found in onCreate; onActivityResult throws if it
     * is still null.
     */
    public ActivityNewInquiryBinding binding;
    public InquiryViewModel viewModel;
    public static final int defaultCode = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_new_inquiry);
        View rootView = this.getLayoutInflater().inflate(R.layout.activity_new_inquiry, null, false);
        // missingId always holds the id of the next root-level view being looked up. When a lookup
        // returns null and control falls out of the nested ifs, the final exception names exactly
        // that view.
        int missingId = R.id.btn_save;
        Button saveButton = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_save);
        // The label lets failures that come after the header is fully resolved skip the
        // header-specific throw and reach the root-level throw at the end.
        missingView: {
            if (saveButton != null) {
                missingId = R.id.commentEditText;
                TextInputEditText commentEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.commentEditText);
                if (commentEditText != null) {
                    missingId = R.id.commentInputLayout;
                    TextInputLayout commentInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.commentInputLayout);
                    if (commentInputLayout != null) {
                        missingId = R.id.email_layout;
                        View emailView = ViewBindings.findChildViewById(rootView, R.id.email_layout);
                        if (emailView != null) {
                            // Children of an included layout are looked up inside that layout. A
                            // missing child throws at once with its own id instead of going
                            // through missingId.
                            TextInputEditText emailEditText = (TextInputEditText) ViewBindings.findChildViewById(emailView, R.id.emailEditText);
                            if (emailEditText == null) {
                                String message = "Missing required view with ID: "
                                        .concat(emailView.getResources().getResourceName(R.id.emailEditText));
                                throw new NullPointerException(message);
                            }
                            // The cast requires the included layout's root to be the
                            // TextInputLayout itself, so each InputFieldPair joins an edit text
                            // with the layout that wraps it.
                            TextInputLayout emailInputLayout = (TextInputLayout) emailView;
                            InputFieldPair emailField = new InputFieldPair(emailEditText, emailInputLayout);
                            missingId = R.id.header_layout;
                            View headerView = ViewBindings.findChildViewById(rootView, R.id.header_layout);
                            if (headerView != null) {
                                // missingHeaderId does inside the header what missingId does in
                                // the root. For example, if the title is found but actionButton is
                                // not, it holds R.id.actionButton when the header throw runs.
                                int missingHeaderId = R.id.TitleTextView;
                                AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(headerView, R.id.TitleTextView);
                                if (titleView != null) {
                                    missingHeaderId = R.id.actionButton;
                                    AppCompatImageView actionButton = (AppCompatImageView) ViewBindings.findChildViewById(headerView, R.id.actionButton);
                                    if (actionButton != null) {
                                        missingHeaderId = R.id.backButton;
                                        AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(headerView, R.id.backButton);
                                        if (backButton != null) {
                                            RelativeLayout headerRoot = (RelativeLayout) headerView;
                                            // The toolbar binding is built from the three header
                                            // children only after all of them have been found.
                                            ToolbarBinding toolbarBinding = new ToolbarBinding(titleView, actionButton, backButton);
                                            missingId = R.id.include_country_code_layout;
                                            View countryCodeView = ViewBindings.findChildViewById(rootView, R.id.include_country_code_layout);
                                            if (countryCodeView != null) {
                                                TextInputEditText countryCodeEditText = (TextInputEditText) ViewBindings.findChildViewById(countryCodeView,
                                                        R.id.et_country_code);
                                                if (countryCodeEditText == null) {
                                                    String message = "Missing required view with ID: "
                                                            .concat(countryCodeView.getResources()
                                                            .getResourceName(R.id.et_country_code));
                                                    throw new NullPointerException(message);
                                                }
                                                // Built the same way as the email pair: the edit
                                                // text is looked up inside the include and the
                                                // include's root is cast to its TextInputLayout.
                                                TextInputLayout countryCodeInputLayout = (TextInputLayout) countryCodeView;
                                                InputFieldPair countryCodeField = new InputFieldPair(countryCodeEditText, countryCodeInputLayout);
                                                missingId = R.id.include_phone_layout;
                                                View phoneView = ViewBindings.findChildViewById(rootView, R.id.include_phone_layout);
                                                if (phoneView != null) {
                                                    TextInputEditText phoneEditText = (TextInputEditText) ViewBindings.findChildViewById(phoneView,
                                                            R.id.phoneEditText);
                                                    if (phoneEditText == null) {
                                                        String message = "Missing required view with ID: "
                                                                .concat(phoneView.getResources()
                                                                .getResourceName(R.id.phoneEditText));
                                                        throw new NullPointerException(message);
                                                    }
                                                    TextInputLayout phoneInputLayout = (TextInputLayout) phoneView;
                                                    InputFieldPair phoneField = new InputFieldPair(phoneEditText, phoneInputLayout);
                                                    missingId = R.id.name_layout;
                                                    View nameView = ViewBindings.findChildViewById(rootView, R.id.name_layout);
                                                    if (nameView != null) {
                                                        TextInputEditText nameEditText = (TextInputEditText) ViewBindings.findChildViewById(nameView,
                                                                R.id.nameEditText);
                                                        if (nameEditText == null) {
                                                            String message = "Missing required view with ID: "
                                                                    .concat(nameView.getResources()
                                                                    .getResourceName(R.id.nameEditText));
                                                            throw new NullPointerException(message);
                                                        }
                                                        TextInputLayout nameInputLayout = (TextInputLayout) nameView;
                                                        InputFieldPair nameField = new InputFieldPair(nameEditText, nameInputLayout);
                                                        missingId = R.id.phone_layout;
                                                        // phone_layout is the last lookup, and it is cast to
                                                        // LinearLayout rather than wrapped in a pair.
                                                        LinearLayout phoneLayout = (LinearLayout) ViewBindings.findChildViewById(rootView,
                                                                R.id.phone_layout);
                                                        if (phoneLayout != null) {
                                                            // The cast requires the layout's top-level view to
                                                            // be a ConstraintLayout.
                                                            ConstraintLayout root = (ConstraintLayout) rootView;
                                                            this.binding = new ActivityNewInquiryBinding(root, saveButton, commentEditText,
                                                                    commentInputLayout, emailField, toolbarBinding,
                                                                    countryCodeField, phoneField, nameField, phoneLayout);
                                                            // The content view is set again to the inflated
                                                            // root, so the screen shows the exact views the
                                                            // binding holds. This replaces the content set at
                                                            // the top of onCreate.
                                                            this.setContentView(root);
                                                            ((InputFieldPair) this.binding.countryCodeField).text.setText(AppUtils.getDefaultCountryCode(this));
                                                            PrisaVioHelper prisaVioHelper = new PrisaVioHelper(this, new DateHelper(16));
                                                            ExerciseViewModelFactory factory = new ExerciseViewModelFactory(prisaVioHelper, 24);
                                                            // The view model is built from a fresh PrisaVioHelper
                                                            // with its own DateHelper, in the same way the
                                                            // inquiry list builds it.
                                                            this.viewModel = (InquiryViewModel) new ViewModelProvider(this, factory).get(InquiryViewModel.class);
                                                            ((Button) this.binding.btnSave).setOnClickListener(
                                                                    new InquiryClickHandler(this, 0));
                                                            ((ToolbarBinding) this.binding.toolbar).backButton.setOnClickListener(
                                                                    new InquiryClickHandler(this, 1));
                                                            ((ToolbarBinding) this.binding.toolbar).titleText.setText(this.getString(R.string.inquiry));
                                                            ((ToolbarBinding) this.binding.toolbar).actionButton.setVisibility(8);
                                                            ((InputFieldPair) this.binding.emailField).layout.setHint(this.getString(R.string.email));
                                                            ((InputFieldPair) this.binding.phoneField).layout.
                                                                    setEndIconOnClickListener(new InquiryClickHandler(this, 2));
                                                            // This is the only normal exit from onCreate; every
                                                            // other path ends in a throw.
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                            // Reached when a view after the header is not found.
                                            // The break skips the header throw, so the message is
                                            // built from missingId.
                                            break missingView;
                                        }
                                    }
                                }
                                // Reached only when a child of the header is not found. The
                                // resource name is looked up through the header's resources.
                                String message = "Missing required view with ID: "
                                        .concat(headerView.getResources().getResourceName(missingHeaderId));
                                throw new NullPointerException(message);
                            }
                        }
                    }
                }
            }
        }
        // For example, if name_layout is absent, missingId is R.id.name_layout and the message
        // ends with that view's resource name.
        String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    // Opens the contact picker once the contacts permission is granted
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 0 is PackageManager.PERMISSION_GRANTED, and only the first result is checked. An empty
        // grantResults array, which the platform delivers when a request is interrupted, counts as
        // a denial. Any other request code also takes the toast branch.
        if (requestCode == 1212 && grantResults.length != 0 && grantResults[0] == 0) {
            Intent intent = new Intent(this, PickContactActivity.class);
            // The picker's result comes back to onActivityResult under request code 1010.
            this.startActivityForResult(intent, 1010);
        } else {
            AppUtils.showToast(this, "Cancelling, required permissions are not granted");
        }

    }

    // Puts the picked contact's number into the phone field
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. A cancelled pick, another request code or a null intent leaves
        // the phone field unchanged.
        if (requestCode == 1010 && resultCode == -1 && data != null) {
            Bundle extras = data.getBundleExtra("contactBundle");
            // The contact comes as a Parcelable inside a nested bundle under "contactBundle". If
            // the bundle or the contact is absent, the phone field is set to null, which shows
            // empty text.
            ContactModel contact = extras != null ? (ContactModel) extras.getParcelable("contactModel") : null;
            ActivityNewInquiryBinding currentBinding = this.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The text is written through the layout's getEditText rather than the stored phone
            // edit text, and requireNonNull throws if the layout reports no edit text.
            TextView editText = ((InputFieldPair) currentBinding.phoneField).layout.getEditText();
            Objects.requireNonNull(editText);
            editText.setText(contact != null ? contact.getContactNumber() : null);
        }

    }
}
