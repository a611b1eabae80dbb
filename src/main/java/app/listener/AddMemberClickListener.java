/*
 * Dispatches the clicks of the member-adding screen through one listener class whose integer type,
 * fixed at construction, selects the action. Actions either act on the activity directly (back,
 * toggle extra details, pick an image, save), open a date picker bound to a DateSetListener with
 * its own code, or launch another screen for a result under a request code the activity must
 * recognise on return. Values 0 to 11 each have a case, and any other value falls to the default
 * date picker.
 */
package app.listener;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;

import prisavio.AppUtils;

import androidx.core.app.ActivityCompat;

import in.elrerel.quarinix.R;
import in.elrerel.mygym.ui.addmeasurement.AddMeasurement;
import in.elrerel.mygym.ui.addmember.AddMemberActivity;
import in.elrerel.mygym.ui.addmember.contacts.contactsActivities.PickContactActivity;
import in.elrerel.mygym.ui.addmember.reminders.reminderActivities.AddReminderActivity;
import in.elrerel.mygym.ui.addpackage.AddPackageActivity;
import in.elrerel.mygym.ui.syriToPlan.SyriToPlan;
import in.elrerel.mygym.ui.memberworkoutplan.MemberWorkoutPlan;

import java.text.ParseException;
import java.util.Calendar;

/**
 * Common click listener implementation for clicks present in {@link AddMemberActivity}
 * for performing different type of actions
 */
public final class AddMemberClickListener implements View.OnClickListener {

    public final AddMemberActivity activity;

    /**
     * Constructor for {@link AddMemberClickListener}
     *
     * @param activity to which the click listener is associated
     * @param type     to denote the actions to be performed when a click occurs
     */
    public AddMemberClickListener(AddMemberActivity activity, int type ) {
        this.type = type;
        this.activity = activity;
    }

    /**
     * Action selector read on each click, so one instance always performs the same action.
     */
    public final int type;

    @Override
    public void onClick(View view) {
        switch (type) {
            case 2:
                activity.onBackPressed();
                break;
            case 0:
                String show;
                // Toggles by comparing the label with the show_more string: when it matches, the
                // label becomes show_less and the details appear; any other label restores
                // show_more and hides them.
                if (activity. showMoreTextView.getText().toString().equals(activity.getString(R.string.show_more))) {
                    show = activity.getString(R.string.show_less);
                    activity. showMoreTextView.setText(show);
                    activity. moreDetailsLayout.setVisibility(View.VISIBLE);
                } else {
                    show = activity.getString(R.string.show_more);
                    activity. showMoreTextView.setText(show);
                    activity. moreDetailsLayout.setVisibility(View.GONE);
                }
                break;
            case 3:
                AppUtils.chooseImage(activity);
                break;
            case 1:
                try {
                    // A ParseException from saving is shown as a message on the main layout
                    // instead of propagating out of the click handler.
                    activity.saveMember();
                } catch (ParseException parseEx) {
                    activity. showMessage(activity.mainLayout, parseEx.getMessage());
                }
                break;
            case 10:
                Intent obj = new Intent(activity, AddPackageActivity.class);
                activity. startActivity(obj);
                break;
            case 4:
                // Opens the contact picker once the contacts permission is granted
                if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                    // When Android says a rationale should be shown, a dialog explains first and
                    // leaves the request to its buttons; otherwise the permission is requested at
                    // once with code 1212.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_CONTACTS)) {
                        AlertDialog alert = new AlertDialog.Builder(activity).
                                setTitle(activity.getString(R.string.text_permission_title)).
                                setMessage(activity.getString(R.string.text_permission_message)).
                                setPositiveButton(activity.getString(R.string.text_permission_grant), new PermissionDialogClickListener(activity, 1)).
                                setNegativeButton(activity.getString(R.string.text_permission_deny), new PermissionDialogClickListener(activity, 0)).create();
                        alert.show();
                    } else {
                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_CONTACTS}, 1212);
                    }
                } else {
                    // With the permission already granted, the picker opens for a result returned
                    // under request code 1010.
                    Intent intent = new Intent(activity, PickContactActivity.class);
                    activity. startActivityForResult(intent, 1010);
                }
                break;
            // Member Details
            case 9:
                //Obtain a reference to the current calendar instance from the Calendar class,
                //(which by default assigns it the current time stamp).
                Calendar calendar1 = Calendar.getInstance();
                // Create an instance of DatePicker.
                DatePicker datePicker = new DatePicker(activity);
                // Create an instance of DatePickerDialog.
                DatePickerDialog datePickerDialog1 = new DatePickerDialog(activity, new DateSetListener(activity,0), calendar1.get(Calendar.YEAR), calendar1.get(Calendar.MONTH), calendar1.get(Calendar.DAY_OF_MONTH));
                // The dialog starts on today's date; Calendar months run from 0, which is what
                // DatePickerDialog expects, so the month needs no adjustment. Date listener code 0
                // marks this picker.
                datePickerDialog1.show();

                break;
            case 11:
                Calendar calendar2 = Calendar.getInstance();
                // Create an instance of DatePicker.
                DatePicker datePicker2 = new DatePicker(activity);
                // Create an instance of DatePickerDialog.
                DatePickerDialog datePickerDialog2 = new DatePickerDialog(activity, new DateSetListener(activity,1), calendar2.get(Calendar.YEAR), calendar2.get(Calendar.MONTH), calendar2.get(Calendar.DAY_OF_MONTH));
                // Same picker, but the chosen date is routed through DateSetListener code 1.
                datePickerDialog2.show();

                break;
            // Reached for any type outside 0 to 11, wherever the default label sits in the switch;
            // this picker uses DateSetListener code 2.
            default:
                Calendar calendar = Calendar.getInstance();
                // Create an instance of DatePicker.
                DatePicker datePicker3 = new DatePicker(activity);
                // The picker is capped at the current time so no future date can be picked.
                DatePickerDialog datePickerDialog = new DatePickerDialog(activity, new DateSetListener(activity, 2), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                DatePicker datepicker = datePickerDialog.getDatePicker();
                Calendar c2 = Calendar.getInstance();
                datepicker.setMaxDate(c2.getTimeInMillis());
                datePickerDialog.show();
                break;
            case 7:
                Intent workout = new Intent(activity, MemberWorkoutPlan.class);
                // The activity's current workout plan is passed under intent_key, and the result
                // returns with request code 1026.
                workout.putExtra("intent_key",activity.getWorkoutPlan());

                activity.startActivityForResult(workout,1026);
                break;
            case 6:
                Intent dietPlan = new Intent(activity, SyriToPlan.class);

                // Same pattern for the diet plan, returned under request code 1025.
                dietPlan.putExtra("intent_key",activity.getDietPlan());
                activity.startActivityForResult(dietPlan,1025);
                break;
            case 8:
                Intent measurement= new Intent(activity, AddMeasurement.class);
                // Same pattern for measurements, returned under request code 1027.
                measurement.putExtra("intent_key", activity.getMeasurement());
                activity.startActivityForResult(measurement,1027);
                break;
            case 5:
                Intent  reminder = new Intent(activity, AddReminderActivity.class);
                // shouldUpdate carries whether a reminder is already set, and only then is the
                // existing reminder added as a parcelable inside reminderBundle; the result
                // returns with code 1234.
                reminder.putExtra("shouldUpdate", activity.getReminderSet());
                if(activity.getReminderSet()){
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("reminderModel",activity.getReminder());
                    reminder.putExtra("reminderBundle",bundle);

                }
                activity.startActivityForResult(reminder,  1234);
                break;
        }
    }



}
