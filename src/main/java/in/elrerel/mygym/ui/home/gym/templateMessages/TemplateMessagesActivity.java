/*
 * Lists the gym's message templates in a RecyclerView and opens TemplateCreationActivity to edit
 * them. onCreate depends on its order: binding first, then view model, recycler setup, toolbar
 * listeners and template observation, with the result launcher registered last. Templates arrive
 * through getMessageTemplates to a ResultHandler that holds this activity. A tap on an item
 * deletes its template through deleteMessageTemplate, while an edit launches the creation screen,
 * whose results go to CallbackDispatcher.
 */
package in.elrerel.mygym.ui.home.gym.templateMessages;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding3.TemplateMessagesBinding;

import app.gym.callbacks.KindAdapter;

import androidx.activity.result.contract.ActivityResultContracts;

import app.delete.DeleteResultHandler;

import notification.CallbackDispatcher;

import app.exercise2.ExerciseViewModelFactory;

import prisavio.PrisaVioHelper;
import app.util.DateHelper;

import app.handlers.ResultHandler;

import in.elrerel.quarinix.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.model.TemplateModel;

import template.ui.TemplateAdapter;
import template.ui.TemplateCallback;
import template.ui.TemplateMessagesClickListener;
import template.ui.TemplateMessagesViewModel;

/**
 * Template Messages Activity
 */
public final class TemplateMessagesActivity extends AppCompatActivity implements TemplateCallback {

    public TemplateAdapter adapter;

    public TemplateMessagesBinding binding;
    public TemplateMessagesViewModel viewModel;
    /**
     * Raw list handed to TemplateAdapter in setupRecyclerView; it starts empty.
     */
    public List templates = new ArrayList();
    /**
     * Set at the end of onCreate; onItemEdit throws UninitializedPropertyAccessException while it
     * is still null.
     */
    public ActivityResultLauncher activityResultLauncher;
    public static final int DEFAULT_POSITION = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewDataBinding bindingBase = DataBindingUtil.setContentView(this, R.layout.activity_template_messages);
        TemplateMessagesBinding rootView = (TemplateMessagesBinding) bindingBase;

        this.binding = rootView;
        setContentView(rootView.getRoot());
        PrisaVioHelper localDataSource = new PrisaVioHelper(this, new DateHelper(16));
        ExerciseViewModelFactory viewModelHelper = new ExerciseViewModelFactory(localDataSource, 20);
        // The factory wraps a PrisaVioHelper that observeTemplates and onItemClick reach through
        // dataMediator.
        this.viewModel = (TemplateMessagesViewModel) new ViewModelProvider(this, viewModelHelper).get(TemplateMessagesViewModel.class);
        binding.toolbar.titleText.setText(getString(R.string.text_template_messages_toolbar_heading));
        binding.toolbar.actionButton.setImageResource(R.drawable.ic_add_white_24dp);

        // Needs binding assigned above, or it throws.
        setupRecyclerView();

        // Index 0 serves the toolbar action, which was just given the add icon, and index 1 the
        // back button.
        binding.toolbar.actionButton.setOnClickListener(new TemplateMessagesClickListener(this, DEFAULT_POSITION));
        binding.toolbar.backButton.setOnClickListener(new TemplateMessagesClickListener(this, DEFAULT_POSITION + 1));

        // Needs viewModel assigned above, or it throws UninitializedPropertyAccessException.
        observeTemplates();

        // AndroidX requires registerForActivityResult before the activity is started, which
        // calling it in onCreate meets; results from the launched creation screen go to
        // CallbackDispatcher.
        ActivityResultLauncher registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CallbackDispatcher(this, 16));
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult, "registerForActivityResul…          }\n            }");
        this.activityResultLauncher = registerForActivityResult;
    }

    @Override
    public final void onItemClick(int position, TemplateModel templateModel) {
        TemplateMessagesViewModel templateMessagesViewModel = this.viewModel;
        if (templateMessagesViewModel != null) {
            // A tap deletes the template: its id goes to the static deleteMessageTemplate, and the
            // returned LiveData is observed with a DeleteResultHandler that holds the row position
            // and this activity.
            String templateId = templateModel.getId();
            PrisaVioHelper localDataSource = templateMessagesViewModel.dataMediator;
            // getClass() throws NullPointerException when dataMediator is null; its result is
            // unused because the helper methods are called statically.
            localDataSource.getClass();
            LiveData fetchTemplate = PrisaVioHelper.deleteMessageTemplate(templateId);
            DeleteResultHandler callback = new DeleteResultHandler(position, 2, this);

            // With this activity as lifecycle owner, delivery stops once the activity is
            // destroyed.
            fetchTemplate.observe(this, new KindAdapter(callback, 14));

        } else {
            // The helper always throws, so the throw null after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("templateMessageViewModel");
            throw null;
        }
    }

    @Override
    public final void onItemEdit(int position, TemplateModel templateModel) {
        Intrinsics.checkNotNullParameter(templateModel, "templateModel");
        Intent intent = new Intent(this, TemplateCreationActivity.class);

        // Send template data
        Bundle b = new Bundle();
        // These are the keys TemplateCreationActivity.onCreate reads: the model in a nested
        // bundle, the boolean update flag as lowercase "shouldupdate" and the row position as
        // "shouldUpdate".
        b.putParcelable("templateModel", templateModel);
        intent.putExtra("templateBundle", b);

        intent.putExtra("shouldupdate", true); // update = true
        intent.putExtra("shouldUpdate", position);
        ActivityResultLauncher launcher = this.activityResultLauncher;
        if (launcher != null) {
            launcher.launch(intent);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("activityResultLauncher");
            throw null;
        }
    }

    public final void observeTemplates() {
        TemplateMessagesViewModel templateMessagesViewModel = this.viewModel;
        if (templateMessagesViewModel != null) {
            PrisaVioHelper localDataSource = templateMessagesViewModel.dataMediator;
            localDataSource.getClass();
            // Each template list this LiveData delivers goes to a ResultHandler that is handed
            // this activity.
            LiveData fetchTemplates = PrisaVioHelper.getMessageTemplates();
            ResultHandler callback = new ResultHandler(this, 7);

            fetchTemplates.observe(this, new KindAdapter(callback, 14));

        } else {
            Intrinsics.throwUninitializedPropertyAccessException("templateMessageViewModel");
            throw null;
        }
    }

    public final void setupRecyclerView() {
        // The adapter is built before the binding check, so the field is already set when the
        // RecyclerView receives it.
        this.adapter = new TemplateAdapter(this, this.templates, this, DEFAULT_POSITION);
        TemplateMessagesBinding activityTemplatesBinding = this.binding;
        if (activityTemplatesBinding != null) {
            // LinearLayoutManager's default orientation lays the templates out as a vertical list.
            activityTemplatesBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
            RecyclerView recyclerView = binding.recyclerView;

            TemplateAdapter templatesAdapter = this.adapter;
            if (templatesAdapter != null) {
                recyclerView.setAdapter(templatesAdapter);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dataBinding");
            throw null;
        }
    }
}
