/*
 * One click handler class serves four views of AddPelraRioActivity, chosen by kind: a joining-date
 * picker, a shortcut to create a package, saving the chosen package for the current member, and
 * going back. Kind 3 and any other value not matched go back.
 */
package app.pelrario;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;

import java.util.Calendar;

import in.elrerel.mygym.ui.addmemberpackage.AddPelraRioActivity;
import in.elrerel.mygym.ui.addpackage.AddPackageActivity;

import prisavio.AppUtils;

/**
 * AddPelraRioActivity's clicks: 0 picks the joining date, 1 opens AddPackageActivity, 2 saves the
 * package for the member, 3 goes back.
 */
public final class PelraRioClickListener implements View.OnClickListener {
    public final AddPelraRioActivity activity;
    public final int kind;

    public PelraRioClickListener(AddPelraRioActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                // The picker opens on today's date. The chosen day is formatted by
                // AppUtils.formatDate into the joining date field. The picker's month is
                // zero-based like Calendar's, so it passes straight into set.
                Calendar calendar = Calendar.getInstance();
                new DatePickerDialog(activity, (picker, year, month, day) -> {
                    Calendar picked = Calendar.getInstance();
                    picked.set(year, month, day);
                    activity.dojInputLayout.getEditText().setText(AppUtils.formatDate(picked.getTime()));
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            }
            case 1:
                activity.startActivity(new Intent(activity, AddPackageActivity.class));
                break;
            case 2:
                // Saving needs activity.member to be set, because its member id is read here at
                // click time.
                activity.savePackage(activity.member.getMemberId());
                break;
            default:
                activity.onBackPressed();
                break;
        }
    }
}
