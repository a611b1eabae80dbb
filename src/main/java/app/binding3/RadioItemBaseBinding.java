/*
 * Declares the views of one template list item and the TemplateModel they show. The RadioButton is
 * kept in the field named checkBox. BindingCallback's default case reads checkBox.isChecked() and
 * passes it to the model through setChecked.
 */
package app.binding3;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.model.TemplateModel;

public abstract class RadioItemBaseBinding extends ViewDataBinding {

    /**
     * May be null. The subclass's executeBindings and BindingCallback both skip the model when it
     * is.
     */
    public TemplateModel model;

    public final CardView cardView;
    public final AppCompatImageView deleteButton;
    public final AppCompatImageView editButton;
    public final TextView messageText;
    public final RadioButton checkBox;
    public final TextView titleText;

    public RadioItemBaseBinding(Object component, View view, CardView cardView, AppCompatImageView deleteButton, AppCompatImageView editBtn, TextView messageText, RadioButton checkBox, TextView titleText) {
        super(component, view, 0);
        this.cardView = cardView;
        this.deleteButton = deleteButton;
        this.editButton = editBtn;
        this.messageText = messageText;
        this.checkBox = checkBox;
        this.titleText = titleText;
    }
}
