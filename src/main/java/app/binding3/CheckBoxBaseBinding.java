package app.binding3;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.u4_2;
import androidx.databinding.f_2;

/**
 * Holds the checkbox, the toolbar and the included id card binding. Passes 1, not 0, to the f_2
 * constructor.
 */
public abstract class CheckBoxBaseBinding extends f_2 {

    public final AppCompatCheckBox checkBox;
    public final u4_2 toolbar;
    public final MemberCardBinding idCard;

    public CheckBoxBaseBinding(Object component, View view, AppCompatCheckBox checkBox, u4_2 toolbar, MemberCardBinding idCard) {
        super(1, view, component);
        this.checkBox = checkBox;
        this.toolbar = toolbar;
        this.idCard = idCard;
    }
}
