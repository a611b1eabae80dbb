package app.binding3;

import android.view.View;
import android.widget.Button;

import androidx.databinding.f_2;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.model.TemplateModel;

/**
 * editText feeds the message and secondEditText feeds the title, through BindingCallback ids 0 and
 * 1. Subclasses must implement setModel.
 */
public abstract class MessageDialogBaseBinding extends f_2 {

    public TemplateModel model;

    public final TextInputEditText editText;
    public final TextInputLayout editLayout;
    public final Button submitButton;
    public final ToolbarBinding toolbar;
    public final TextInputEditText secondEditText;
    public final TextInputLayout secondEditLayout;

    public MessageDialogBaseBinding(Object component, View view, TextInputEditText editText, TextInputLayout editLayout, Button submitBtn, ToolbarBinding toolbar, TextInputEditText secondEditText, TextInputLayout secondEditLayout) {
        super(0, view, component);
        this.editText = editText;
        this.editLayout = editLayout;
        this.submitButton = submitBtn;
        this.toolbar = toolbar;
        this.secondEditText = secondEditText;
        this.secondEditLayout = secondEditLayout;
    }

    public abstract void setModel(TemplateModel model);
}
