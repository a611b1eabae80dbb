/*
 * One click handler serves several controls of the member-editing screen, and the $id given at
 * construction chooses the action: 0 picks a contact behind the contacts permission, 1 saves the
 * member, 2 opens a date picker, 3 goes back, 4 hands off to AppUtils.handleClick, and any other
 * value opens the reminder editor. Each branch works on the EditMemberActivity held in the field.
 * Screens started from here report back to that activity under the request codes used below.
 */
package editmember;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;

import androidx.core.app.ActivityCompat;

import in.elrerel.quarinix.R;
import in.elrerel.mygym.ui.addmember.contacts.contactsActivities.PickContactActivity;
import in.elrerel.mygym.ui.addmember.reminders.reminderActivities.AddReminderActivity;
import in.elrerel.mygym.ui.editmember.EditMemberActivity;

import java.text.ParseException;
import java.util.Calendar;

import app.ui.dialogs.CancelDialogListener;
import app.model.Member;
import app.pelrario.MemberDateSetListener;
import app.reminders.DialogDismissListener;
import prisavio.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class EditMemberClickListener implements View.OnClickListener {
    public final int $id;
    public final EditMemberActivity activity;

    public EditMemberClickListener(EditMemberActivity editMemberActivity, int i) {
        this.$id = i;
        this.activity = editMemberActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.$id;
        boolean z = true;
        EditMemberActivity editMemberActivity = this.activity;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(editMemberActivity, "this$0");
                // A result other than 0 (PERMISSION_GRANTED) means contacts may not be read yet.
                // The rationale dialog appears only when the system says one should be shown, for
                // example after an earlier refusal; otherwise the permission is requested directly
                // under code 1212.
                if (ActivityCompat.checkSelfPermission(editMemberActivity, "android.permission.READ_CONTACTS") != 0) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(editMemberActivity, "android.permission.READ_CONTACTS")) {
                        new AlertDialog.Builder(editMemberActivity).setTitle(editMemberActivity.getString(R.string.text_permission_title))
                                .setMessage(editMemberActivity.getString(R.string.text_permission_message))
                                .setPositiveButton(editMemberActivity.getString(R.string.text_permission_grant), new CancelDialogListener(editMemberActivity, 8))
                                .setNegativeButton(editMemberActivity.getString(R.string.text_permission_deny), new DialogDismissListener(1))
                                .create().show();
                    } else {
                        ActivityCompat.requestPermissions(editMemberActivity, new String[]{"android.permission.READ_CONTACTS"}, 1212);
                    }
                } else {
                    // With the permission held, the picker screen is started for a result under
                    // code 1010.
                    editMemberActivity.startActivityForResult(new Intent(editMemberActivity, PickContactActivity.class), 1010);
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(editMemberActivity, "this$0");
                try {
                    // lets the compiler accept the ParseException handler below
                    if (false) {
                        throw (ParseException) null;
                    }
                    // A ParseException from updateMember is printed and not rethrown, so the click
                    // ends quietly.
                    editMemberActivity.updateMember();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                return;
            case 2:
                Intrinsics.checkNotNullParameter(editMemberActivity, "this$0");
                Calendar instance = Calendar.getInstance();
                new DatePicker(editMemberActivity);
                // Calendar fields 1, 2 and 5 are the year, the zero-based month and the day of the
                // month, so the picker opens on today's date; the chosen date goes to
                // MemberDateSetListener, built with the number 2.
                new DatePickerDialog(editMemberActivity, new MemberDateSetListener(editMemberActivity, 2), instance.get(1), instance.get(2), instance.get(5)).show();
                return;
            case 3:
                Intrinsics.checkNotNullParameter(editMemberActivity, "this$0");
                // Going through the dispatcher lets any registered back callbacks run before the
                // default back behaviour.
                editMemberActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 4:
                Intrinsics.checkNotNullParameter(editMemberActivity, "this$0");
                AppUtils.handleClick(editMemberActivity);
                return;
            default:
                Intrinsics.checkNotNullParameter(editMemberActivity, "this$0");
                Intent intent = new Intent(editMemberActivity, AddReminderActivity.class);
                Bundle bundle = new Bundle();
                // member must already be loaded; checkNotNull throws a NullPointerException if it
                // is null.
                Member member = editMemberActivity.member;
                Intrinsics.checkNotNull(member);
                // The current reminder, which may be null, travels inside a bundle under the key
                // reminderBundle.
                bundle.putParcelable("reminderModel", member.getReminderModel());
                intent.putExtra("reminderBundle", bundle);
                Member currentMember = editMemberActivity.member;
                Intrinsics.checkNotNull(currentMember);
                // shouldUpdate is true only when the member already has a reminder. For example, a
                // member with no reminder sends a null reminder and false, and the result returns
                // under code 1234.
                if (currentMember.getReminderModel() == null) {
                    z = false;
                }
                intent.putExtra("shouldUpdate", z);
                editMemberActivity.startActivityForResult(intent, 1234);
                return;
        }
    }
}
