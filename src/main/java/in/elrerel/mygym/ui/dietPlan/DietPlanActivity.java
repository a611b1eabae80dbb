/*
 * DietPlanActivity lists diet plans and opens a dialog to add or rename one. onCreate sets the
 * layout, wires the back and add buttons through ActivityFinishListener, builds the view model
 * with ExerciseViewModelFactory kind 8, and observes PrisaVioHelper.getDietPlans() with
 * ResultHandler 2, which works through binding and the recycler view. showDietPlanDialog builds a
 * dialog that can't be cancelled, and its save button passes the name field, document id, position
 * and dialog to SavePlanClickListener kind 0.
 */
package in.elrerel.mygym.ui.dietPlan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.ViewModelProvider;

import app.delete.ActivityFinishListener;
import app.delete.ActivityMediatorViewModel;
import app.delete.DismissDialogClickListener;
import app.delete.SavePlanClickListener;
import app.exercise2.ExerciseViewModelFactory;
import app.gym.callbacks.KindAdapter;
import app.handlers.ResultHandler;
import app.plan.DietPlanListener;
import prisavio.PrisaVioHelper;

import in.elrerel.quarinix.R;

import java.util.List;

/**
 * Implements DietPlanListener so the list rows can reach this screen as their host.
 */
public final class DietPlanActivity extends AppCompatActivity implements DietPlanListener {

    public RecyclerView dietPlanRecyclerView;
    public ActivityMediatorViewModel dietPlanViewModel;
    public  List dietPlans;
    public static final int DEFAULT_VALUE = 0;
    public static int classInit, requestCode;

    public RecyclerView.Adapter adapter;
    /**
     * Built in onCreate around dietPlanRecyclerView, so it is null until onCreate has run.
     */
    public Binding binding;

    /** The list view ResultHandler 2 fills. */
    public static final class Binding {
        public final RecyclerView dietPlanList;

        Binding(RecyclerView dietPlanList) {
            this.dietPlanList = dietPlanList;
        }
    }

    /**
     * Shared by add and edit: a null defaultValue leaves the name field empty, and documentId and
     * position go to SavePlanClickListener unchanged.
     */
    public final void showDietPlanDialog(String defaultValue, String documentId, Integer position) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = this.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_layout, null);
        View textView = dialogView.findViewById(R.id.adddietplandialog);
        TextView addDietPlan = (TextView) textView;
        textView = dialogView.findViewById(R.id.canceldietplandialog);
        TextView cancelDietPlan = (TextView) textView;
        textView = dialogView.findViewById(R.id.dietNameEditText);
        EditText dietName = (EditText) textView;
        dialogBuilder.setView(dialogView);
        // Back presses and touches outside do not close the dialog, so it ends only through its
        // two buttons.
        dialogBuilder.setCancelable(false);
        AlertDialog dialog = dialogBuilder.create();
        if (defaultValue != null) {
            dietName.setText((CharSequence) defaultValue);
        }
        // The EditText itself is passed rather than its current text, so the listener can read
        // what is typed after the dialog opens.
        addDietPlan.setOnClickListener(new SavePlanClickListener(dietName, documentId, this, position, dialog, 0));
        cancelDietPlan.setOnClickListener(new DismissDialogClickListener(dialog, 0));
        dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before every findViewById below, or those lookups return null and the casts
        // and listener calls fail.
        setContentView(R.layout.activity_diet_plan);


        ((AppCompatImageView)this.findViewById(R.id.backButton)).setOnClickListener(new ActivityFinishListener(this, 1));

        // The back button's listener is set again below; a view keeps only the last click
        // listener set.
        View dietplanView = this.findViewById(R.id.dietplanRv);
        dietPlanRecyclerView = (RecyclerView)dietplanView;
        // Wraps the same RecyclerView the layout manager is set on, so both names point at one
        // list.
        binding = new Binding(dietPlanRecyclerView);

        ((AppCompatImageView)this.findViewById(R.id.backButton)).setOnClickListener(new ActivityFinishListener(this, 0));

        RecyclerView recyclerView = this.dietPlanRecyclerView;

        // false keeps items in their natural order.
        recyclerView.setLayoutManager((RecyclerView.LayoutManager)(new LinearLayoutManager(this, RecyclerView.VERTICAL, false)));
        ((AppCompatImageView)this.findViewById(R.id.addButton)).setOnClickListener(new ActivityFinishListener(this, 2));
        // ViewModelProvider calls the factory only when no model exists for this activity yet, so
        // after a rotation the new PrisaVioHelper here is not used.
        ActivityMediatorViewModel vm = new ViewModelProvider(this, new ExerciseViewModelFactory(new PrisaVioHelper(this, null), 8)).get(ActivityMediatorViewModel.class);

        dietPlanViewModel = vm;

        // Registered last so the view model and the recycler view are already assigned when
        // ResultHandler 2 is given this activity.
        PrisaVioHelper.getDietPlans().observe(this, new KindAdapter(new ResultHandler(this, 2), 2));
    }
}
