/*
 * Holds the reminder form's views and the current model for a concrete subclass that does the
 * binding. The views arrive through the constructor already found. setReminderModel is left to the
 * subclass, which decides how the model reaches the fields.
 */
package app.binding3;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.model.ReminderModel;

/**
 * Binding of activity_add_reminder: the reminder form. Title, description and the four date and
 * time fields show the reminderModel and write edits back into it.
 */
public abstract class ReminderBinding extends ViewDataBinding {

    /**
     * Not final, since setReminderModel replaces it. It stays null until that method first sets
     * it, because the constructor never assigns it.
     */
    public ReminderModel reminderModel;

    public final ToolbarBinding toolbar;
    public final TextInputEditText titleText;
    public final TextInputEditText descriptionText;
    public final TextInputEditText startDateView;
    public final TextInputEditText startTimeView;
    public final TextInputEditText endDateView;
    public final TextInputEditText endTimeView;
    public final TextInputLayout titleLayout;
    public final TextInputLayout descriptionLayout;
    public final TextInputLayout startDateLayout;
    public final TextInputLayout startTimeLayout;
    public final TextInputLayout endDateLayout;
    public final TextInputLayout endTimeLayout;
    public final Button saveButton;

    /**
     * Every view is passed in and only stored. The fourteen arguments after view follow the field
     * order.
     */
    public ReminderBinding(Object component, View view, ToolbarBinding toolbar, TextInputEditText titleText,
            TextInputEditText descriptionText, TextInputEditText startDateView, TextInputEditText startTimeView,
            TextInputEditText endDateView, TextInputEditText endTimeView, TextInputLayout titleLayout,
            TextInputLayout descriptionLayout, TextInputLayout startDateLayout, TextInputLayout startTimeLayout,
            TextInputLayout endDateLayout, TextInputLayout endTimeLayout, Button saveButton) {
        // No observable fields are registered with the base class.
        super(component, view, 0);
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.startDateView = startDateView;
        this.startTimeView = startTimeView;
        this.endDateView = endDateView;
        this.endTimeView = endTimeView;
        this.titleLayout = titleLayout;
        this.descriptionLayout = descriptionLayout;
        this.startDateLayout = startDateLayout;
        this.startTimeLayout = startTimeLayout;
        this.endDateLayout = endDateLayout;
        this.endTimeLayout = endTimeLayout;
        this.saveButton = saveButton;
    }

    /**
     * The subclass supplies how a new model is stored and pushed to the fields; this class only
     * fixes the signature.
     */
    public abstract void setReminderModel(ReminderModel reminderModel);
}
