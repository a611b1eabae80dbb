/*
 * Shows one gym service for editing. The GymService comes in the launching intent's "service"
 * extra, and its name and amount go into two text inputs. The activity builds a ServiceViewModel
 * over a PrisaVioHelper repository. It hands the action button a ClickActionListener that holds
 * the same service and this activity, and the back button a ClickDispatcher. All of this happens
 * once, in onCreate, with the loader shown while the fields are filled.
 */
package in.elrerel.mygym.ui.editservice;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import app.model.GymService;

import app.picker.ClickDispatcher;
import app.ui.actions.ClickActionListener;

import com.google.android.material.textfield.TextInputLayout;
import com.victor.loading.rotate.RotateLoading;

import app.quarinix.ui.AppHelper;

import app.exercise2.ExerciseViewModelFactory;

import services.ServiceViewModel;

import prisavio.PrisaVioHelper;
import androidx.lifecycle.ViewModelProvider;

import in.elrerel.quarinix.R;

import app.util.DateHelper;

public final class EditServiceActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;
    public ServiceViewModel viewModel;

    public TextInputLayout serviceNameInputLayout, numberInputLayout;

    public RelativeLayout loaderLayout, mainLayout;
    public RotateLoading progressBar;
    public AppHelper progressHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_service);
        progressHelper = new AppHelper(this, 8, 0);
        PrisaVioHelper repository = new PrisaVioHelper(this, new DateHelper(16));
        // ViewModelProvider is tied to this activity's ViewModelStore, so a configuration change
        // gets the same ServiceViewModel back instead of a new one. The factory only builds it the
        // first time.
        viewModel = new ViewModelProvider(getViewModelStore(), new ExerciseViewModelFactory(repository, 13))
                .get(ServiceViewModel.class);
        // The extra must be present: a null service passes quietly into the action listener but
        // then throws when its name is read to fill the inputs below.
        GymService service = (GymService) getIntent().getSerializableExtra("service");

        loaderLayout = findViewById(R.id.loaderLayout);
        progressBar = findViewById(R.id.progressBar);
        mainLayout = findViewById(R.id.mainLayout);

        serviceNameInputLayout = findViewById(R.id.serviceNameInputLayout);
        numberInputLayout = findViewById(R.id.numberInputLayout);
        AppCompatImageView actionButton = findViewById(R.id.actionButton);
        // The listener is built before the fields are filled and holds the service object itself,
        // not the edited text.
        actionButton.setOnClickListener(new ClickActionListener(1, service, this));

        AppCompatImageView backButton = findViewById(R.id.backButton);
        backButton.setOnClickListener(new ClickDispatcher(this, 2));

        if (progressHelper != null) {
            // The loader is shown and hidden within this one synchronous onCreate pass, around the
            // two setText calls.
            AppHelper.showLoader(progressBar, loaderLayout);
        }
        serviceNameInputLayout.getEditText().setText(service.getServicename());
        numberInputLayout.getEditText().setText(service.getAmount());

        if (progressHelper != null) {
            AppHelper.hideLoader(progressBar, loaderLayout);

        }
    }
}
