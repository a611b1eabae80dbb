/*
 * Declares the views of a dialog with two text inputs, a submit button and an included toolbar
 * binding, together with the TemplateModel they edit. A subclass supplies setModel and the binding
 * logic. BindingCallback reads editText into the model's message and secondEditText into its
 * title.
 */
package app.binding3;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.model.TemplateModel;

public abstract class MessageDialogBaseBinding extends ViewDataBinding {

    /**
     * BindingCallback reads this on each edit. When it is null, the edit is dropped.
     */
    public TemplateModel model;

    public final TextInputEditText editText;
    public final TextInputLayout editLayout;
    public final Button submitButton;
    public final ToolbarBinding toolbar;
    public final TextInputEditText secondEditText;
    public final TextInputLayout secondEditLayout;

    public MessageDialogBaseBinding(Object component, View view, TextInputEditText editText, TextInputLayout editLayout, Button submitBtn, ToolbarBinding toolbar, TextInputEditText secondEditText, TextInputLayout secondEditLayout) {
        super(component, view, 0);
        this.editText = editText;
        this.editLayout = editLayout;
        this.submitButton = submitBtn;
        this.toolbar = toolbar;
        this.secondEditText = secondEditText;
        this.secondEditLayout = secondEditLayout;
    }

    /**
     * The only abstract member, so every concrete subclass must implement it.
     */
    public abstract void setModel(TemplateModel model);
}
