package app.listener;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

import in.elrerel.quarinix.R;
import in.elrerel.mygym.ui.addmember.AddMemberActivity;
import in.elrerel.mygym.ui.addmemberpackage.AddPelraRioActivity;
import in.elrerel.mygym.ui.editmember.EditMemberActivity;
import in.elrerel.mygym.ui.renewpackage.RenewPackageActivity;

/**
 * Common radio group listener implementation for
 * {@link AddMemberActivity}, {@link EditMemberActivity},
 * {@link AddPelraRioActivity} and {@link RenewPackageActivity}
 */
public final class ActivityRadioListener implements RadioGroup.OnCheckedChangeListener {

    /**
     * 0 is AddMemberActivity, 1 AddPelraRioActivity, 2 EditMemberActivity, any other value
     * RenewPackageActivity; a mismatched activity throws ClassCastException.
     */
    public final int flag;
    public final AppCompatActivity activity;

    /**
     * Constructor for ActivityRadioListener
     *
     * @param activity to which radio listener is associated
     * @param flag     to denote the source of the radio listener
     */
    public ActivityRadioListener(AppCompatActivity activity, int flag) {
        this.flag = flag;
        this.activity = activity;
    }


    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (flag) {
            case 0:
                AddMemberActivity addMemberActivity = (AddMemberActivity) activity;
                // The trainer spinner is visible only while ptrainingRb is checked.
                int selectedId = radioGroup.getCheckedRadioButtonId();
                addMemberActivity. trainerSpinner.setVisibility(selectedId == R.id.ptrainingRb ? View.VISIBLE : View.GONE);
                break;

            case 1:
                AddPelraRioActivity addPelraRio = (AddPelraRioActivity) activity;
                // Recomputes the discount from the current discount and paid text on every
                // selection change.
                addPelraRio. applyDiscount(addPelraRio.discountEditText.getText().toString(),addPelraRio.paidAmountEditText.getText().toString());
                break;
            // Placed before case 2 in the source, yet flag 2 still reaches case 2.
            default:
                RenewPackageActivity renewPackage = (RenewPackageActivity) activity;
                renewPackage. applyDiscount(renewPackage.discountEditText.getText().toString(),renewPackage.paidAmountEditText.getText().toString());
                break;


            case 2:
                EditMemberActivity editMember = (EditMemberActivity) activity;

                // selectedId is declared in case 0 but assigned here before use, since all cases
                // share one scope.
                selectedId = radioGroup.getCheckedRadioButtonId();
                editMember.trainerSpinner.setVisibility(selectedId == R.id.ptRb ? View.VISIBLE : View.GONE);
                break;
        }
    }

}
