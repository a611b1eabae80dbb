/*
 * Lets the user create a new message template, or edit or delete an existing one, and returns the
 * outcome to TemplateMessagesActivity. onCreate reads a boolean update flag and an int row
 * position from the launching intent, then binds either the passed template or a fresh one, held
 * in the view model's selectedTemplate. finishWithResult sends the template, the original position
 * and an operation name back as the activity result and closes the screen.
 */
package in.elrerel.mygym.ui.home.gym.templateMessages;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.binding3.MessageDialogBaseBinding;
import app.binding3.TemplateCreationBindingImpl;

import app.exercise2.ExerciseViewModelFactory;

import prisavio.AppUtils;
import prisavio.PrisaVioHelper;
import app.util.DateHelper;

import in.elrerel.quarinix.R;

import kotlin.jvm.internal.Intrinsics;

import app.model.TemplateModel;

import template.ui.TemplateCreationClickListener;
import template.ui.TemplateCreationViewModel;

public final class TemplateCreationActivity extends AppCompatActivity {

    public static final int defaultPosition = 0;
    public MessageDialogBaseBinding binding;
    public TemplateCreationViewModel viewModel;
    public boolean isUpdate;

    /**
     * Row position of the template being edited, read from the int extra "shouldUpdate"; it stays
     * -1 when the intent carries no such extra.
     */
    public int updatePosition = -1;

    /**
     * Builds the result intent: the template goes in a nested Bundle under "templateBundle", the
     * row position under "shouldUpdate", and the operation under "shouldupdate" as a String. Only
     * "create", "update" and "delete" add that String; any other value leaves it out, and a null
     * operation throws NullPointerException in the String switch.
     */
    public static final void finishWithResult(TemplateCreationActivity activity, TemplateModel templateModel, String operation) {
        Intent resultIntent = new Intent(activity, TemplateMessagesActivity.class);

        // Pass template data
        Bundle b = new Bundle();
        b.putParcelable("templateModel", templateModel);
        resultIntent.putExtra("templateBundle", b);

        resultIntent.putExtra("shouldUpdate", activity.updatePosition);
        switch (operation) {
            case "create":
                resultIntent.putExtra("shouldupdate", "create");
                break;
            case "update":
                resultIntent.putExtra("shouldupdate", "update");
                break;
            case "delete":
                resultIntent.putExtra("shouldupdate", "delete");
                break;
        }
        // RESULT_OK must be set before finish() so the caller's result launcher receives this
        // intent.
        activity.setResult(RESULT_OK, resultIntent);
        activity.finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ViewDataBinding baseBinding = DataBindingUtil.setContentView(this, R.layout.activity_template_creation);
        Intrinsics.checkNotNullExpressionValue(baseBinding, "setContentView(this, R.l…tivity_template_creation)");
        MessageDialogBaseBinding act_binding = ((MessageDialogBaseBinding) baseBinding);

        this.binding = act_binding;
        setContentView(binding.getRoot());

        binding.toolbar.titleText.setText(getString(R.string.text_create_template_toolbar_heading));

        // ViewModelProvider keeps one TemplateCreationViewModel for this activity across
        // configuration changes; the factory gives it a PrisaVioHelper data source.
        TemplateCreationViewModel sharedViewModel = (TemplateCreationViewModel) new ViewModelProvider(this, new ExerciseViewModelFactory(new PrisaVioHelper(this, new DateHelper(16)), 19)).get(TemplateCreationViewModel.class);
        this.viewModel = sharedViewModel;

        // The two extras differ only in case: lowercase "shouldupdate" is a boolean that selects
        // update mode, while "shouldUpdate" is the int row position.
        this.isUpdate = getIntent().getBooleanExtra("shouldupdate", false);
        this.updatePosition = getIntent().getIntExtra("shouldUpdate", -1);

        if (isUpdate) {
            // Update mode - setup for updating existing template
            binding.toolbar.actionButton.setImageResource(R.drawable.ic_baseline_delete_24);
            binding.submitButton.setText("Update Template");

            // Get template data from intent
            Bundle bundleForExtra = getIntent().getBundleExtra("templateBundle");
            // A missing bundle and a missing model both give null rather than throwing.
            TemplateModel templateModel = bundleForExtra != null ? (TemplateModel) bundleForExtra.getParcelable("templateModel") : null;

            if (templateModel != null) {
                sharedViewModel.selectedTemplate = templateModel;
            } else {
                // On null, selectedTemplate keeps its previous value and only a log line is
                // written.
                AppUtils.logMessage(this, "Template model is null : update");
            }

            // Populate existing data
            binding.setModel(templateModel);
        } else {
            // The toolbar action shows a delete icon in update mode; with nothing to delete here
            // it is hidden.
            binding.toolbar.actionButton.setVisibility(View.GONE);

            sharedViewModel.selectedTemplate = new TemplateModel();

            // Bind the empty template and schedule a rebind
            TemplateCreationBindingImpl bindingImpl = (TemplateCreationBindingImpl) binding;
            bindingImpl.setModel(sharedViewModel.selectedTemplate);
        }

        // One listener class serves all three buttons, and the index tells it which: 0 submit, 1
        // toolbar action, 2 back.
        binding.submitButton.setOnClickListener(new TemplateCreationClickListener(this, defaultPosition));
        binding.toolbar.actionButton.setOnClickListener(new TemplateCreationClickListener(this, defaultPosition + 1));
        binding.toolbar.backButton.setOnClickListener(new TemplateCreationClickListener(this, defaultPosition + 2));
    }
}
