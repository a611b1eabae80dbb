/*
 * Writes the date chosen in a date picker into the activation screen's expiry field, formatted by
 * AppUtils.formatDate; ActivateButtonListener later stores that text as the expiry date.
 */
package app.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import in.elrerel.mygym.member.ActivateGymActivity;

import prisavio.AppUtils;

import java.util.Calendar;
import java.util.Date;

public final class ActivationDateListener implements DatePickerDialog.OnDateSetListener {

    public final ActivateGymActivity activity;

    public ActivationDateListener(ActivateGymActivity activateGymActivity) {
        this.activity = activateGymActivity;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
        int none = ActivateGymActivity.NONE;
        ActivateGymActivity activateGymActivity = this.activity;
        activateGymActivity.getClass();
        // Starts from the current moment, so the Date keeps today's time of day. Only the year,
        // month and day come from the picker, whose month is zero-based as Calendar expects.
        Calendar calendar = Calendar.getInstance();
        calendar.set(1, year);
        calendar.set(2, month);
        calendar.set(5, day);
        Date time = calendar.getTime();
        activateGymActivity.expiryEditText.setText(AppUtils.formatDate(time));
    }
}
