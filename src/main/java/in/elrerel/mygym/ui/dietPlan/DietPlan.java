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

import gym.app.shared.adapter.diet.DietPlanAdapter;
import gym.app.shared.data.AppRepository;
import gym.app.shared.di.AppContainer;
import gym.app.shared.model.DietPlanModel;
import gym.app.shared.ui.diet.DietPlanAddListener;
import gym.app.shared.ui.diet.DietPlanBackListener;
import gym.app.shared.ui.diet.DietPlanCancelListener;
import gym.app.shared.ui.diet.DietPlanCloseListener;
import gym.app.shared.ui.diet.DietPlanObserver;
import gym.app.shared.ui.diet.DietPlanSaveListener;
import gym.app.shared.ui.diet.DietPlanViewModel;

import in.elrerel.quarinix.R;

import java.util.List;

/**
 * Screen listing diet plans in a vertical list, with one dialog used both to add and to rename a
 * plan.
 */
public final class DietPlan extends AppCompatActivity {

    public RecyclerView dietPlanRecyclerView;
    public DietPlanViewModel viewModel;
    public  List<DietPlanModel> dietPlans;
    public static final int DEFAULT_VALUE = 0;

    public DietPlanAdapter adapter;

    /**
     * Shared by add and edit: a null defaultValue leaves the name field empty, and documentId and
     * position go to DietPlanSaveListener unchanged.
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
        dialogBuilder.P.o = dialogView;
        dialogBuilder.P.k = false;
        AlertDialog dialog = dialogBuilder.create();
        if (defaultValue != null) {
            dietName.setText((CharSequence) defaultValue);
        }
        addDietPlan.setOnClickListener(new DietPlanSaveListener(dietName, documentId, dialog, position));
        cancelDietPlan.setOnClickListener(new DietPlanCancelListener(dialog));
        dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diet_plan);


        ((AppCompatImageView)this.findViewById(R.id.backButton)).setOnClickListener(new DietPlanBackListener(this));

        // The back button's listener is set again below with DietPlanCloseListener; a view keeps
        // only the last click listener set.
        View dietplanView = this.findViewById(R.id.dietplanRv);
        dietPlanRecyclerView = (RecyclerView)dietplanView;

        ((AppCompatImageView)this.findViewById(R.id.backButton)).setOnClickListener(new DietPlanCloseListener(this));

        RecyclerView recyclerView = this.dietPlanRecyclerView;

        // 1 is the vertical orientation constant; false keeps items in their natural order.
        recyclerView.setLayoutManager((RecyclerView.LayoutManager)(new LinearLayoutManager(1, false)));
        ((AppCompatImageView)this.findViewById(R.id.addButton)).setOnClickListener(new DietPlanAddListener(this));
        DietPlanViewModel vm = (DietPlanViewModel) f.h.b.e_2.D(this).a(DietPlanViewModel.class);

        viewModel = vm;

        // Lazily create the shared repository
        if (AppContainer.repository == null) {
            // The second null test inside the lock stops two threads that both passed the first
            // test from each creating a repository.
            synchronized (AppContainer.class) {
                if (AppContainer.repository == null) {
                    AppContainer.repository = new AppRepository();
                }
            }
        }
        AppRepository repository = AppContainer.repository;
        // Registered last so viewModel and the recycler view are already assigned when
        // DietPlanObserver is given this activity.
        repository.getDietPlans().f(this, new DietPlanObserver(this));
    }
}
