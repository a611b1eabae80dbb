/*
 * Lets the user edit a package. onCreate reads the PackageModel from the intent, fills the name
 * and amount fields, turns the stored duration into a spinner label and selects it. The duration
 * field starts as that normalized text; after that onItemSelected and onNothingSelected overwrite
 * it with a spinner label. The save and back buttons share EditPackageClickListener, told apart by
 * codes 0 and 1.
 */
package in.elrerel.mygym.ui.editpackage;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import app.exercise2.ExerciseViewModelFactory;
import app.quarinix.ui.AppHelper;
import app.model.PackageModel;
import app.ui.editpackage.EditPackageClickListener;
import app.ui.editpackage.EditPackageViewModel;
import kotlin.text.StringsKt;
import prisavio.PrisaVioHelper;
import app.util.DateHelper;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputLayout;
import com.victor.loading.rotate.RotateLoading;

import in.elrerel.quarinix.R;

public final class EditPackageActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    public static final int DEFAULT_VALUE = 0;

    public AppHelper loadingHelper;

    public RelativeLayout mainLayout;
    public RotateLoading progressBar;
    public RelativeLayout loaderLayout;

    public TextInputLayout packageNameLayout, numberLayout;
    public Spinner durationSpinner;

    public EditPackageViewModel viewModel;
    public PackageModel packageItem;

    /**
     * Normalized stored duration at first, then the spinner's label once the spinner reports a
     * selection.
     */
    public String duration;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_package);

        loadingHelper =
                new AppHelper(this, 8, 0);

        ExerciseViewModelFactory factory =
                new ExerciseViewModelFactory(new PrisaVioHelper(this, new DateHelper(16)), 12);

        viewModel =
                new ViewModelProvider(getViewModelStore(), factory)
                        .get(EditPackageViewModel.class);


        // The intent must carry a PackageModel under "pkg"; it is used below without a null check.
        packageItem = (PackageModel) getIntent().getSerializableExtra("pkg");

        loaderLayout = findViewById(R.id.loaderLayout);
        progressBar = findViewById(R.id.progressBar);

        durationSpinner = findViewById(R.id.durationSpinner);
        durationSpinner.setOnItemSelectedListener(this);

        mainLayout = findViewById(R.id.mainLayout);

        packageNameLayout = findViewById(R.id.packageNameInputLayout);
        numberLayout = findViewById(R.id.numberInputLayout);

        AppCompatImageView saveButton = findViewById(R.id.actionButton);
        saveButton.setOnClickListener(new EditPackageClickListener(this, 0));

        AppCompatImageView backButton = findViewById(R.id.backButton);
        backButton.setOnClickListener(new EditPackageClickListener(this, 1));

        PackageModel packageItem = this.packageItem;
        if (loadingHelper != null) {
            AppHelper.showLoader(progressBar, loaderLayout);
        }

        TextInputLayout packageNameLayout = this.packageNameLayout;
        TextView editText = packageNameLayout.getEditText();
        editText.setText(packageItem.getPackagename());

        TextInputLayout numberLayout = this.numberLayout;
        TextView amountEditText = numberLayout.getEditText();
        amountEditText.setText(packageItem.getAmount());

        duration = packageItem.getDuration();
        boolean endsWith = false;

        if (duration != null) {
            // Matching is case-sensitive: "15D" is kept as a day duration, while "15d" goes
            // through the month rules below.
            endsWith = StringsKt.endsWith(duration, "D", false);
        }
        // durations without a day or month suffix are counted in months
        if (!endsWith) {
            String currentDuration = this.duration;
            boolean endsWithMonth = true;
            // A value ending in "M", such as "3M", already counts as months; "6 Month" ends in
            // "h", which is why the next check exists; a bare "6" matches neither and becomes "6
            // Month".
            if (currentDuration == null || !StringsKt.endsWith(currentDuration, "M", false)) {
                endsWithMonth = false;
            }
            if (currentDuration != null && StringsKt.endsWith(currentDuration, " Month", false)) {
                // Already a spinner label, as the add screen stores it: "6 Month".
                endsWithMonth = true;
            }
            if (!endsWithMonth) {
                duration = this.duration + " Month";
            }
        }

        // Scans every label and keeps the last exact, case-sensitive match; with no match the
        // index stays 0, so "3M" selects the first label.
        String[] stringArray = getResources().getStringArray(R.array.package_durations);
        int length = stringArray.length;
        int i = 0;
        int selectedIndex = 0;
        while (i < length) {
            String item = stringArray[i];
            if (item.equals(this.duration)) {
                selectedIndex = i;
            }
            i++;
        }
        Spinner spinner = this.durationSpinner;

        // The prompt shows the normalized duration even when no label matched it.
        spinner.setPrompt(duration);

        Spinner selectionSpinner = this.durationSpinner;
        // When the spinner reports this selection, onItemSelected replaces duration with the
        // selected label, so an unmatched "3M" becomes the first label.
        selectionSpinner.setSelection(selectedIndex);

        if (loadingHelper != null) {
            AppHelper.hideLoader(progressBar, loaderLayout);
        }
    }

    @Override
    public void onItemSelected(final AdapterView<?> parent, View view, int position, long id) {
        // Stores the label text rather than the position.
        duration = parent.getItemAtPosition(position).toString();
    }

    @Override
    public void onNothingSelected(final AdapterView<?> parent) {

        // Falls back to the first label, the same one picked when the stored duration matched
        // nothing.
        duration = parent.getItemAtPosition(0).toString();
    }


}
