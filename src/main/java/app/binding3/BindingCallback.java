/*
 * Carries edits made in a view back into the TemplateModel of the binding that owns this listener.
 * Each instance is tied to one binding and one id, and onChange switches on that id to choose
 * which view to read and which setter to call. Ids 0 and 1 expect a TemplateCreationBindingImpl
 * and copy its two text fields into the message and the title. Every other id expects a
 * RadioItemBinding and copies its checked state.
 */
package app.binding3;

import androidx.databinding.InverseBindingListener;

import app.model.TemplateModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

// Writes values edited in the views back into the bound model.
public final class BindingCallback implements InverseBindingListener {
    public final androidx.databinding.ViewDataBinding binding;
    public final int callbackId;

    public BindingCallback(androidx.databinding.ViewDataBinding binding, int callbackId) {
        this.binding = binding;
        this.callbackId = callbackId;
    }

    @Override
    public final void onChange() {
        switch (callbackId) {
            case 0: {
                // A binding of any other type makes this cast throw ClassCastException.
                MessageDialogBaseBinding binding = (TemplateCreationBindingImpl) this.binding;
                String textViewMessageGetText;
                boolean modelNull;
                TemplateModel model;
                textViewMessageGetText = TextViewBindingAdapter.getTextString(binding.editText);
                model = binding.model;
                // The edit is written back only when a model is bound. With no model it is
                // dropped.
                modelNull = (model) == null ? false : true;

                if (modelNull) {
                    model.setMessage(textViewMessageGetText);
                }
                break;
            }
            case 1: {
                MessageDialogBaseBinding binding = (TemplateCreationBindingImpl) this.binding;
                String textViewTitleGetText;
                boolean modelNull;
                TemplateModel model;
                textViewTitleGetText = TextViewBindingAdapter.getTextString(binding.secondEditText);
                model = binding.model;
                modelNull = (model) == null ? false : true;

                if (modelNull) {
                    model.setTitle(textViewTitleGetText);
                }
                break;
            }
            default: {
                // RadioItemBinding creates its listener with id 2, which lands in this case.
                RadioItemBaseBinding binding = (RadioItemBinding) this.binding;
                boolean isChecked;
                TemplateModel model;
                boolean modelNull;
                isChecked = binding.checkBox.isChecked();
                model = binding.model;
                modelNull = (model) == null ? false : true;

                if (modelNull) {
                    model.setChecked(isChecked);
                }
                break;
            }
        }
    }
}
