/*
 * Declares the three text views of one contact row and the ContactModel shown in them. A concrete
 * subclass fills them in its constructor.
 */
package app.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.contact.ContactModel;

public abstract class ContactItemBaseBinding extends ViewDataBinding {

    /**
     * Stays null until the subclass's setModel runs. While it is null, each text receives null.
     */
    public ContactModel model;

    public final TextView contactNameText;
    public final TextView contactNumberText;
    public final TextView contactTypeText;

    public ContactItemBaseBinding(Object component, View view, TextView contactNameText, TextView contactNumberText, TextView contactTypeText) {
        super(component, view, 0);
        this.contactNameText = contactNameText;
        this.contactNumberText = contactNumberText;
        this.contactTypeText = contactTypeText;
    }
}
