/*
 * Dispatches AddMemberServiceActivity's clicks by the kind given at construction. 0 opens a date
 * picker that starts at today and writes the chosen date, formatted by AppUtils.formatDate, into
 * the purchase date field. 1 starts AddServiceActivity, 2 saves for the current member, and any
 * other value acts as back.
 */
package app.memberservice;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;

import java.util.Calendar;

import in.elrerel.mygym.ui.addmemberservice.AddMemberServiceActivity;
import in.elrerel.mygym.ui.addservice.AddServiceActivity;

import prisavio.AppUtils;

/**
 * AddMemberServiceActivity's clicks: 0 picks the purchase date, 1 opens AddServiceActivity, 2 saves
 * the service for the member, 3 goes back.
 */
public final class MemberServiceClickListener implements View.OnClickListener {
    public final AddMemberServiceActivity activity;
    public final int kind;

    public MemberServiceClickListener(AddMemberServiceActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                Calendar calendar = Calendar.getInstance();
                new DatePickerDialog(activity, (picker, year, month, day) -> {
                    Calendar picked = Calendar.getInstance();
                    // DatePickerDialog months are zero-based like Calendar's, so month passes
                    // straight through. Hour and minute keep the current time.
                    picked.set(year, month, day);
                    activity.purchaseDateInputLayout.getEditText().setText(AppUtils.formatDate(picked.getTime()));
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            }
            case 1:
                activity.startActivity(new Intent(activity, AddServiceActivity.class));
                break;
            case 2:
                activity.saveService(activity.member.getMemberId());
                break;
            default:
                activity.onBackPressed();
                break;
        }
    }
}
