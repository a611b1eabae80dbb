/*
 * Creates or edits a reminder and returns it to AddMemberActivity as an activity result. onCreate
 * binds the layout and builds ReminderViewModel through a factory over a CalendarRepository. The
 * "shouldUpdate" extra selects the mode: edit mode binds the ReminderModel passed in
 * "reminderBundle" and shows a delete icon, while create mode binds a fresh model and hides the
 * action button. Numbered ReminderActionListener instances handle the back, date, time and action
 * buttons, and SaveReminderListener receives the mode flag. onCreate also asks for WRITE_CALENDAR,
 * either through a rationale dialog or directly with request code 1232. finishWithReminder packs
 * the model into the result, and a null model marks a deletion.
 */
package in.elrerel.mygym.ui.addmember.reminders.reminderActivities;

import android.app.AlertDialog;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.widget.DatePicker;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.binding3.ReminderBinding;
import bindings.ReminderBindingImpl;
import calendar.CalendarRepository;
import app.ui.dialogs.CancelDialogListener;
import factories.CalendarViewModelFactory;
import prisavio.AppUtils;
import androidx.lifecycle.ViewModelProvider;
import app.model.ReminderModel;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import app.reminders.DialogDismissListener;
import app.reminders.ReminderActionListener;
import app.reminders.ReminderDateSetListener;
import app.reminders.ReminderTimeSetListener;
import app.reminders.SaveReminderListener;
import reminders.ReminderViewModel;
import kotlin.jvm.internal.Intrinsics;

import in.elrerel.quarinix.BR;
import in.elrerel.quarinix.R;
import in.elrerel.mygym.ui.addmember.AddMemberActivity;

import java.util.Calendar;

public final class AddReminderActivity extends AppCompatActivity {
   public Long reminderId = 0L;
   public ReminderBinding dataBinding;
   public ReminderViewModel reminderViewModel;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_add_reminder);
      // Replaces the content view set just above with the bound layout. Every later view access
      // goes through this binding.
      ViewDataBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_add_reminder);
      Intrinsics.checkNotNullExpressionValue(binding, "setContentView(this, R.l\u2026ut.activity_add_reminder)");
      this.dataBinding = (ReminderBinding) binding;
      this.getDataBinding().toolbar.titleText.setText(this.getString(R.string.text_reminder_toolbar));
      Application application = this.getApplication();
      Intrinsics.checkNotNullExpressionValue(application, "application");
      CalendarRepository repository = new CalendarRepository(application);
      CalendarViewModelFactory factory = new CalendarViewModelFactory(repository);
      this.reminderViewModel = (ReminderViewModel) (new ViewModelProvider(this, factory)).get(ReminderViewModel.class);
      Intent intent = this.getIntent();
      // A missing extra defaults to false, so the screen opens in create mode.
      boolean shouldUpdate = intent.getBooleanExtra("shouldUpdate", false);
      AppCompatImageView actionImage = this.getDataBinding().toolbar.actionButton;
      if (shouldUpdate) {
         Bundle bundleExtra = this.getIntent().getBundleExtra("reminderBundle");
         ReminderModel reminderModel = null;
         // Without the bundle, reminderModel stays null and null is bound to the form.
         if (bundleExtra != null) {
            // Reads the same "reminderModel" key that finishWithReminder writes, so a model passed
            // back and forth keeps its key.
            reminderModel = (ReminderModel) bundleExtra.getParcelable("reminderModel");
         }

         actionImage.setImageResource(R.drawable.ic_baseline_delete_24);
         this.getReminderViewModel().reminder = reminderModel;
         this.getDataBinding().setReminderModel(this.getReminderViewModel().reminder);
      } else {
         // 4 is View.INVISIBLE: the icon is hidden but keeps its space in the toolbar.
         actionImage.setVisibility(4);
         this.getReminderViewModel().reminder = new ReminderModel();
         ReminderModel emptyModel = this.getReminderViewModel().reminder;
         // Bind the empty model straight on the generated binding and mark it dirty for a rebind
         ReminderBindingImpl bindingImpl = (ReminderBindingImpl) this.getDataBinding();
         bindingImpl.reminderModel = emptyModel;
         synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 1L;
         }
         bindingImpl.notifyPropertyChanged(BR.reminderModel);
         // Marks every binding expression dirty and requests a rebind, so the form fields reflect
         // the empty model.
         bindingImpl.invalidateAll();
      }

      // The integer picks which action the shared listener class performs. The start and end date
      // and time views each get their own code.
      this.getDataBinding().toolbar.backButton.setOnClickListener(new ReminderActionListener(this, 0));
      this.getDataBinding().startDateView.setOnClickListener(new ReminderActionListener(this, 1));
      this.getDataBinding().startTimeView.setOnClickListener(new ReminderActionListener(this, 3));
      this.getDataBinding().endDateView.setOnClickListener(new ReminderActionListener(this, 2));
      this.getDataBinding().endTimeView.setOnClickListener(new ReminderActionListener(this, 4));
      this.getDataBinding().toolbar.actionButton.setOnClickListener(new ReminderActionListener(this, 5));
      // Passing shouldUpdate lets the save handler tell an edit apart from a new reminder.
      this.getDataBinding().saveButton.setOnClickListener(new SaveReminderListener(this, shouldUpdate));
      // 0 is PackageManager.PERMISSION_GRANTED, so any other value means calendar writes are not
      // yet allowed.
      if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_CALENDAR") != 0) {
         // The rationale flag is true when the user has denied the permission before, so an
         // explanation dialog is shown instead of asking at once.
         if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_CALENDAR")) {
            String title = this.getString(R.string.text_permission_title);
            String message = this.getString(R.string.text_permission_calendar_message);
            AlertDialog.Builder builder = (new AlertDialog.Builder(this)).setTitle(title).setMessage(message);
            String grantText = this.getString(R.string.text_permission_grant);
            builder = builder.setPositiveButton(grantText, new CancelDialogListener(this, 7));
            String denyText = this.getString(R.string.text_permission_deny);
            builder.setNegativeButton(denyText, new DialogDismissListener(0)).create().show();
         } else {
            String[] permissions = new String[]{"android.permission.WRITE_CALENDAR"};
            // 1232 must match the request code checked in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, permissions, 1232);
         }
      }

   }

   @Override
   public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      Intrinsics.checkNotNullParameter(permissions, "permissions");
      Intrinsics.checkNotNullParameter(grantResults, "grantResults");
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      String message;
      // An empty grantResults array means the request was interrupted and counts as a denial. Any
      // other request code also falls through to the denied message.
      if (requestCode == 1232 && !(grantResults.length == 0) && grantResults[0] == 0) {
         message = this.getString(R.string.text_permission_grant_message);
         Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.text_permission_grant_message)");
      } else {
         message = this.getString(R.string.text_permission_denied_message);
         Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.text_permission_denied_message)");
      }

      AppUtils.showMessage(this, message);
   }

   /**
    * Throws UninitializedPropertyAccessException if called before onCreate assigns dataBinding.
    */
   public final ReminderBinding getDataBinding() {
      ReminderBinding binding = this.dataBinding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("dataBinding");
         throw null;
      }

      return binding;
   }

   /**
    * Throws UninitializedPropertyAccessException if called before onCreate builds the view model.
    */
   public final ReminderViewModel getReminderViewModel() {
      ReminderViewModel viewModel = this.reminderViewModel;
      if (viewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("reminderViewModel");
         throw null;
      }

      return viewModel;
   }

   public final void showDatePicker(boolean isStart) {
      Calendar calendar = Calendar.getInstance();
      new DatePicker(this);
      ReminderDateSetListener listener = new ReminderDateSetListener(this, isStart);
      // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, so the dialog opens on today.
      // MONTH is zero-based (March is 2), which is what DatePickerDialog expects.
      DatePickerDialog dialog = new DatePickerDialog(this, listener, calendar.get(1), calendar.get(2), calendar.get(5));
      dialog.show();
   }

   public final void showTimePicker(boolean isStart) {
      Calendar calendar = Calendar.getInstance();
      new TimePickerDialog(this, null, 0, 0, false);
      ReminderTimeSetListener listener = new ReminderTimeSetListener(this, isStart);
      // 11 is the hour of day (0-23) the dialog expects
      int hourField = 11;
      // Field 12 is MINUTE. The dialog uses a 24-hour clock only when the device is set to one.
      TimePickerDialog dialog = new TimePickerDialog(this, listener, calendar.get(hourField), calendar.get(12), DateFormat.is24HourFormat(this.getApplicationContext()));
      dialog.show();
   }

   /**
    * A null model means the reminder should be removed. The bundle is still attached, holding
    * null.
    */
   public final void finishWithReminder(ReminderModel reminderModel) {
      Intent intent = new Intent(this, AddMemberActivity.class);
      Bundle bundle = new Bundle();
      bundle.putParcelable("reminderModel", reminderModel);
      intent.putExtra("reminderBundle", bundle);
      if (reminderModel == null) {
         // The "delete" extra is only present for deletions, so receivers must treat its absence
         // as false.
         intent.putExtra("delete", true);
      }

      // -1 is Activity.RESULT_OK.
      int resultCode = -1;
      this.setResult(resultCode, intent);
      this.finish();
   }
}
