/*
 * Handles the renew screen's buttons by kind: two kinds fill a date field from a picker, one
 * renews the member taken from the intent, and one goes back. Any kind outside 0 to 2 falls to the
 * purchase-date picker.
 */
package renew;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.EditText;

import java.text.ParseException;
import java.util.Calendar;

import app.model.Member;

import in.elrerel.mygym.ui.renewpackage.RenewPackageActivity;

import prisavio.AppUtils;

/**
 * RenewPackageActivity's clicks: 0 picks the joining date, 1 renews, 2 goes back, 3 picks the
 * purchase date.
 */
public final class RenewClickListener implements View.OnClickListener {
    public final RenewPackageActivity activity;
    public final int kind;

    public RenewClickListener(RenewPackageActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                pickDate(activity.joiningDateEditText);
                break;
            case 1:
                try {
                    // renewPackage can throw ParseException from its date handling, and the
                    // message is then shown on mainLayout so the screen does not crash.
                    activity.renewPackage((Member) activity.getIntent().getSerializableExtra("member"));
                } catch (ParseException e) {
                    activity.showMessage(activity.mainLayout, e.getMessage());
                }
                break;
            case 2:
                activity.onBackPressed();
                break;
            default:
                pickDate(activity.purchaseDateEditText);
                break;
        }
    }

    private void pickDate(EditText field) {
        // The picker opens on today's date.
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(activity, (picker, year, month, day) -> {
            Calendar picked = Calendar.getInstance();
            // DatePickerDialog and Calendar.set both count months from zero, so the picked values
            // pass straight through. The text is then written as "dd-MMM-yyyy" by
            // AppUtils.formatDate.
            picked.set(year, month, day);
            field.setText(AppUtils.formatDate(picked.getTime()));
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
