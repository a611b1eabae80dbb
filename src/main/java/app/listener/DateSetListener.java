/*
 * Writes the date picked in a dialog into one of three date fields of the add-member screen,
 * chosen by the type given at construction. Type 0 fills the birth date and also works out the
 * age, which it stores on the activity and checks against the minimum. Type 1 fills the joining
 * date, and any other type fills the purchase date. Each branch builds a Calendar from the picked
 * year, month and day and formats it with AppUtils.formatDate.
 */
package app.listener;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;

import prisavio.AppUtils;
import in.elrerel.mygym.ui.addmember.AddMemberActivity;
import kotlin.jvm.internal.Intrinsics;
import workoutplan.GymAppManager;

import java.util.Calendar;
import java.util.Date;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {

    // selects which date field of the screen is filled
    public final int type;
    public final AddMemberActivity activity;


    public DateSetListener(AddMemberActivity addMemberActivity, int type) {
       this.type = type;
       this.activity = addMemberActivity;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        switch (this.type){
           case 0:
               AddMemberActivity activity = this.activity;
               int defaultFlag = AddMemberActivity.DEFAULT_FLAG;
               activity.getClass();
               Calendar instance = Calendar.getInstance();
               // Field 1 is YEAR, 2 is MONTH and 5 is DAY_OF_MONTH; the picker's month is already
               // zero-based, as Calendar expects, and the time of day stays at the current time.
               instance.set(1, year);
               instance.set(2, month);
               instance.set(5, dayOfMonth);
               Date time = instance.getTime();
               activity.dateInputLayout.getEditText().setText(AppUtils.formatDate(time));
               MemberViewModel viewModel = activity.viewModel;
               String dob = AppUtils.formatDate(time);
               // getClass() only serves to throw if the view model is null.
               viewModel.getClass();
               Intrinsics.checkNotNullParameter(dob, "dob");
               // The age is computed from the formatted date string rather than from the Calendar,
               // so it depends on calculateAge parsing that same format.
               int calculateAge = GymAppManager.calculateAge(dob);
               activity.setAge(calculateAge);
               // An age of 8 or less shows the error; for example 8 sets the error and 9 clears
               // it.
               if (calculateAge <= 8) {
                   activity.dateInputLayout.setError("Age must be greater than 8");
                   activity.dateInputLayout.setErrorEnabled(true);
               } else {
                   activity.dateInputLayout.setErrorEnabled(false);
               }
               return;
           case 1:
               AddMemberActivity activity1 = this.activity;
               int defaultFlag1 = AddMemberActivity.DEFAULT_FLAG;
               activity1.getClass();
               Calendar instance2 = Calendar.getInstance();
               instance2.set(1, year);
               instance2.set(2, month);
               instance2.set(5, dayOfMonth);
               Date time2 = instance2.getTime();
               activity1.joiningDateInputLayout.getEditText().setText(AppUtils.formatDate(time2));
               return;
           default:
               AddMemberActivity addMemberActivity2 = this.activity;
               int defaultFlag2 = AddMemberActivity.DEFAULT_FLAG;
               addMemberActivity2.getClass();
               Calendar instance3 = Calendar.getInstance();
               instance3.set(1, year);
               instance3.set(2, month);
               instance3.set(5, dayOfMonth);
               Date time3 = instance3.getTime();
               // Only this branch writes to purchaseDateEditText.
               EditText editText = addMemberActivity2.purchaseDateEditText;
               editText.setText(AppUtils.formatDate(time3));
               return;
       }

    }

}
