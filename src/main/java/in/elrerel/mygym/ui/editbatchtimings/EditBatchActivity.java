/*
 * Lets the user edit a gym batch. onCreate reads the Batch from the intent, fills the name field
 * and the in and out time labels from it, and gives the two time rows and the add button
 * EditBatchClickListener instances told apart by an integer code. showTimePicker opens a clock for
 * one time label, and showMessage ends a loading state with a snackbar. Both depend on fields that
 * only onCreate sets, so they can run only after it.
 */
package in.elrerel.mygym.ui.editbatchtimings;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.activity.observers.BatchTimeSetListener;
import app.exercise2.ExerciseViewModelFactory;
import app.quarinix.ui.AppHelper;
import app.model.Batch;
import editbatch.EditBatchClickListener;
import editbatch.EditBatchViewModel;
import prisavio.PrisaVioHelper;
import app.util.DateHelper;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.victor.loading.rotate.RotateLoading;

import java.util.Calendar;

import in.elrerel.quarinix.R;

public class EditBatchActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;

    public AppHelper loadingHelper;

    public RelativeLayout mainLayout;
    public RotateLoading progressBar;
    public RelativeLayout loaderLayout;

    public TextInputLayout batchNameLayout;
    public AppCompatTextView batchInTimeText,batchOutTimeText;

    /**
     * Fetched from this activity's ViewModelStore, so a configuration change such as a rotation
     * gets back the same instance rather than a new one.
     */
    public EditBatchViewModel viewModel;
    /**
     * The batch being edited, as deserialized from the intent; onCreate copies its name and times
     * into the views and writes nothing back to it.
     */
    public Batch batch;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_batch_timing);

        loadingHelper =
                new AppHelper(this, 8, 0);

        ExerciseViewModelFactory factory =
                new ExerciseViewModelFactory(new PrisaVioHelper(this, new DateHelper(16)), 9);

        viewModel =
                new ViewModelProvider(getViewModelStore(), factory)
                        .get(EditBatchViewModel.class);


        // The intent must carry a Batch under "batch": the result is not null-checked, and the
        // lines below dereference it.
        batch = (Batch) getIntent().getSerializableExtra("batch");

        mainLayout = findViewById(R.id.mainLayout);
        progressBar = findViewById(R.id.progressBar);
        loaderLayout = findViewById(R.id.loaderLayout);
        batchNameLayout = findViewById(R.id.batchNameInputLayout);


        LinearLayout batchInTimeLayout = findViewById(R.id.batchInTimeLayout);
        LinearLayout batchOutTimeLayout = findViewById(R.id.batchOutTimeLayout);
        batchInTimeText = findViewById(R.id.batchInTimeTextView);
        batchOutTimeText = findViewById(R.id.batchOutTimeTextView);
        AppCompatImageView addButton = findViewById(R.id.addButton);

        // the second argument selects the action of the listener
        batchInTimeLayout.setOnClickListener(new EditBatchClickListener(this, 0));
        batchOutTimeLayout.setOnClickListener(new EditBatchClickListener(this, 1));
        addButton.setOnClickListener(new EditBatchClickListener(this, 2));

        batchNameLayout.getEditText().setText(batch.getBatchName());

        batchInTimeText.setText(batch.getBatchInTime());
        batchOutTimeText.setText(batch.getBatchOutTime());

    }


    public final void showMessage(View view, String message) {

        loadingHelper.hideLoader(progressBar, loaderLayout);
        //for hiding keyboard
        try {
            InputMethodManager imm =
                    (InputMethodManager) EditBatchActivity.this.getSystemService(INPUT_METHOD_SERVICE);
            // getCurrentFocus returns null when no view has focus; the exception that follows is
            // swallowed so the snackbar still appears.
            imm.hideSoftInputFromWindow(EditBatchActivity.this.getCurrentFocus().getWindowToken(), 0);
        } catch (Exception ignored) {

        }
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();

    }


    /**
     * Opens a 24-hour picker set to the current local time, for example 18:05 when called at five
     * past six in the evening; the chosen time goes to BatchTimeSetListener with textView and the
     * code 1.
     */
    public final void showTimePicker(AppCompatTextView textView) {
        final Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);

        TimePickerDialog timePickerDialog;

        timePickerDialog = new TimePickerDialog(this, new BatchTimeSetListener(this, textView, 1),
                hour, minute, true);

        timePickerDialog.show();
    }

}
