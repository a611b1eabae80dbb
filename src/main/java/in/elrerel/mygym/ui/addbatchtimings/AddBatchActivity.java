/*
 * Builds the new-batch form. onCreate finds the views and wires the in-time, out-time and add
 * controls to AddBatchClickListener kinds 0, 1 and 2. showTimePicker writes a picked time into a
 * given text view through BatchTimeSetListener. showMessage clears the loader and keyboard before
 * a snackbar.
 */
package in.elrerel.mygym.ui.addbatchtimings;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.victor.loading.rotate.RotateLoading;

import java.util.Calendar;

import app.activity.observers.AddBatchClickListener;
import app.activity.observers.BatchDataViewModel;
import app.activity.observers.BatchTimeSetListener;
import app.exercise2.ExerciseViewModelFactory;
import app.quarinix.ui.AppHelper;
import in.elrerel.quarinix.R;
import prisavio.PrisaVioHelper;

/** New batch: name and in/out times; save adds it to "batches" (AddBatchClickListener 2). */
public final class AddBatchActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public AppHelper helper;
    public RelativeLayout mainLayout, loaderLayout;
    public RotateLoading progressBar;
    public TextInputLayout batchNameLayout;
    public AppCompatTextView batchInTimeText, batchOutTimeText;
    public BatchDataViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_batch_timing);
        helper = new AppHelper(this, 8, 0);
        // ViewModelProvider returns the same BatchDataViewModel after rotation, and the factory
        // only builds it the first time.
        viewModel = new ViewModelProvider(this, new ExerciseViewModelFactory(new PrisaVioHelper(this, null), 2)).get(BatchDataViewModel.class);
        mainLayout = findViewById(R.id.mainLayout);
        progressBar = findViewById(R.id.progressBar);
        loaderLayout = findViewById(R.id.loaderLayout);
        batchNameLayout = findViewById(R.id.batchNameInputLayout);
        batchInTimeText = findViewById(R.id.batchInTimeTextView);
        batchOutTimeText = findViewById(R.id.batchOutTimeTextView);
        findViewById(R.id.batchInTimeLayout).setOnClickListener(new AddBatchClickListener(this, 0));
        findViewById(R.id.batchOutTimeLayout).setOnClickListener(new AddBatchClickListener(this, 1));
        findViewById(R.id.addButton).setOnClickListener(new AddBatchClickListener(this, 2));
        // Back only finishes, so anything typed is dropped.
        findViewById(R.id.backButton).setOnClickListener(v -> finish());
    }

    /** Hides the loader and the keyboard, then shows the message in a snackbar on view. */
    public final void showMessage(View view, String message) {
        AppHelper.hideLoader(progressBar, loaderLayout);
        // getCurrentFocus() is null when no view has focus, and the exception that follows is
        // caught so the snackbar below still appears.
        try {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (Exception ignored) {
        }
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }

    /** A 24-hour picker from the current time; BatchTimeSetListener 0 writes the pick into textView. */
    public final void showTimePicker(AppCompatTextView textView) {
        Calendar c = Calendar.getInstance();
        // true asks for 24-hour display. The start hour and minute come from now, so opening it at
        // 6:05 pm starts at 18:05.
        new TimePickerDialog(this, new BatchTimeSetListener(this, textView, 0), c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true).show();
    }
}
