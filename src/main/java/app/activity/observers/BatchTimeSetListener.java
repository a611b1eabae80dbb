/*
 * Writes the time chosen in a time picker into a text view as a two-digit hour, the R.string.head
 * separator and a two-digit minute. Mode 0 treats the owner as the add-batch screen, and any other
 * mode treats it as the edit-batch screen. The owner must match the mode, or the cast throws
 * ClassCastException.
 */
package app.activity.observers;

import android.app.TimePickerDialog;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import in.elrerel.quarinix.R;
import in.elrerel.mygym.ui.addbatchtimings.AddBatchActivity;
import in.elrerel.mygym.ui.editbatchtimings.EditBatchActivity;

import enums.OrdinalArrays;

public final class BatchTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final AppCompatActivity activity;
    public final int mode;
    public final AppCompatTextView textView;

    public BatchTimeSetListener(AppCompatActivity activity, AppCompatTextView textView, int i) {
        this.mode = i;
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        int i = this.mode;
        TextView appCompatTextView = this.textView;
        AppCompatActivity owner = this.activity;
        switch (i) {
            case 0: {
                AddBatchActivity addBatchActivity = (AddBatchActivity) owner;
                addBatchActivity.getClass();
                // Hours below 10 get a leading zero: 7 becomes "07", while 14 stays "14". Minutes
                // follow the same rule on the next line.
                String hourText = hourOfDay >= 10 ? Integer.toString(hourOfDay) : String.format("0%s", Integer.valueOf(hourOfDay));
                String minuteText = minute >= 10 ? Integer.toString(minute) : String.format("0%s", Integer.valueOf(minute));
                // The separator is read from the owning activity's resources, so it follows
                // whatever that resource holds for the current configuration.
                appCompatTextView.setText(OrdinalArrays.stringBuilderOf(hourText).append(addBatchActivity.getResources().getString(R.string.head)).append(minuteText).toString());
                return;
            }
            default: {
                EditBatchActivity editBatchActivity = (EditBatchActivity) owner;
                editBatchActivity.getClass();
                // Padded as on the add screen: 9:05 shows as "09", the separator, then "05".
                appCompatTextView.setText(String.format("%02d", hourOfDay) + editBatchActivity.getResources().getString(R.string.head) + String.format("%02d", minute));
                return;
            }
        }
    }
}
