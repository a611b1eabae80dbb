/*
 * Declares the views of one attendance list row and the model they show, and leaves all binding
 * logic to a concrete subclass. The constructor only stores the views it is given, without null
 * checks, so a subclass must pass them in the right order.
 */
package app.binding3;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.AttendanceModel;
import in.elrerel.mygym.ui.views.CircularImageView;

public abstract class AttendanceItemBaseBinding extends ViewDataBinding {

    /**
     * Set by the subclass's setModel and read once per executeBindings pass. It stays null until a
     * model is given.
     */
    public AttendanceModel model;

    public final CheckBox cbAttendanceIn;
    public final CheckBox cbAttendanceOut;
    public final LinearLayout checkBoxInLayout;
    public final LinearLayout checkBoxLayout;
    public final CircularImageView profileImage;
    public final LinearLayout recordInTimeLayout;
    public final LinearLayout recordOutTimeLayout;
    public final TextView checkInTimeText;
    public final TextView nameText;
    public final TextView checkOutTimeText;

    public AttendanceItemBaseBinding(Object component, View view, CheckBox cbAttendanceIn, CheckBox cbAttendanceOut, LinearLayout checkBoxInLayout, LinearLayout checkBoxLayout, CircularImageView profileImage, LinearLayout recordInTimeLayout, LinearLayout recordOutTimeLayout, TextView checkInTimeText, TextView nameText, TextView checkOutTimeText) {
        // The 0 tells ViewDataBinding that no observable local fields are tracked, which matches
        // the subclass's onFieldChange always returning false.
        super(component, view, 0);
        this.cbAttendanceIn = cbAttendanceIn;
        this.cbAttendanceOut = cbAttendanceOut;
        this.checkBoxInLayout = checkBoxInLayout;
        this.checkBoxLayout = checkBoxLayout;
        this.profileImage = profileImage;
        this.recordInTimeLayout = recordInTimeLayout;
        this.recordOutTimeLayout = recordOutTimeLayout;
        this.checkInTimeText = checkInTimeText;
        this.nameText = nameText;
        this.checkOutTimeText = checkOutTimeText;
    }
}
