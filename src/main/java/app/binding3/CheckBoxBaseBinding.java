package app.binding3;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.u4_2;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the checkbox, the toolbar and the included id card binding. Passes 1, not 0, to the ViewDataBinding
 * constructor.
 */
public abstract class CheckBoxBaseBinding extends ViewDataBinding {

    public final AppCompatCheckBox checkBox;
    public final u4_2 toolbar;
    public final MemberCardBinding idCard;

    public CheckBoxBaseBinding(Object component, View view, AppCompatCheckBox checkBox, u4_2 toolbar, MemberCardBinding idCard) {
        super(component, view, 1);
        this.checkBox = checkBox;
        this.toolbar = toolbar;
        this.idCard = idCard;
    }
}
