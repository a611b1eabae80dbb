/*
 * Holds the views of the new inquiry form so handlers can read and mark its fields. It does no
 * lookup itself; the caller supplies every view.
 */
package app.binding;

import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.binding3.InputFieldPair;
import app.binding3.ToolbarBinding;

/** The views of activity_new_inquiry (NewInquiryActivity binds them, InquiryClickHandler reads them). */
public final class ActivityNewInquiryBinding {
    public final ConstraintLayout root;
    public final Button btnSave;
    public final TextInputEditText commentInput;
    public final TextInputLayout commentLayout;
    /**
     * These four fields come as InputFieldPair, while the comment field is held as a separate
     * input and layout.
     */
    public final InputFieldPair emailField, countryCodeField, phoneField, nameField;
    public final ToolbarBinding toolbar;
    public final LinearLayout phoneLayout;

    /**
     * The argument order differs from the field order. toolbar sits between emailField and
     * countryCodeField, then country code, phone and name follow. Swapping two InputFieldPair
     * arguments still compiles.
     */
    public ActivityNewInquiryBinding(ConstraintLayout root, Button btnSave, TextInputEditText commentInput, TextInputLayout commentLayout,
                                     InputFieldPair emailField, ToolbarBinding toolbar, InputFieldPair countryCodeField,
                                     InputFieldPair phoneField, InputFieldPair nameField, LinearLayout phoneLayout) {
        this.root = root;
        this.btnSave = btnSave;
        this.commentInput = commentInput;
        this.commentLayout = commentLayout;
        this.emailField = emailField;
        this.toolbar = toolbar;
        this.countryCodeField = countryCodeField;
        this.phoneField = phoneField;
        this.nameField = nameField;
        this.phoneLayout = phoneLayout;
    }
}
