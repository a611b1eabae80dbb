/*
 * Shows one trainer's profile and the members assigned to them. onCreate reads a Trainer from the
 * launching intent, binds its fields to the text views and its photo to the image view, and wires
 * the profile area to open EditTrainerActivity and the back button to close the screen. When a
 * shared GymRepository exists, it queries the Firestore members collection for documents whose
 * trainerId matches this trainer, routes the outcome into a ResultLiveData and observes it through
 * an ActivityObserver bound to this activity.
 */
package in.elrerel.mygym.ui.trainerdetails;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.activity.observers.ActivityObserver;
import app.gym.callbacks.GymRepository;
import app.gym.callbacks.PlanQueryHandler;
import app.gym.callbacks.SuccessListener;
import app.gym.handlers.PeopleAdapter;
import app.gym.handlers.PlanActionCallback;
import app.image2.ImageUtils;
import app.model.Member;
import app.model.Trainer;
import app.result.ResultLiveData;
import app.util.ErrorReporter;
import app.viewmodel.PlainViewModel;

import com.google.android.gms.tasks.Task;
import com.victor.loading.rotate.RotateLoading;

import prisavio.AppUtils;

import in.elrerel.quarinix.R;
import in.elrerel.mygym.ui.edittrainer.EditTrainerActivity;

import workoutplan.GymAppManager;

public class TrainerDetailsActivity extends AppCompatActivity implements PlanActionCallback {
    public RecyclerView membersRecyclerView;
    public PeopleAdapter membersAdapter;
    public RelativeLayout mainLayout;
    public PlainViewModel viewModel;
    public AppCompatTextView
            nameTextView,
            emailTextView,
            phoneTextView,
            dobTextView,
            addressTextView,
            dojTextView,
            salaryTextView;
    public AppCompatImageView profileImageView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_trainer_details);
        viewModel = new ViewModelProvider(this).get(PlainViewModel.class);

        // Requires the launching intent to carry a Trainer under the key trainer; every text
        // field, the members query and the image load below read from it.
        Trainer trainer = (Trainer) getIntent().getSerializableExtra("trainer");
        LinearLayout membersLayout = findViewById(R.id.membersLayout);
        RelativeLayout loaderLayout = findViewById(R.id.loaderLayout);
        RotateLoading progressBar = findViewById(R.id.progressBar);
        mainLayout = findViewById(R.id.mainLayout);
        nameTextView = findViewById(R.id.nameTextView);
        emailTextView = findViewById(R.id.emailTextView);
        phoneTextView = findViewById(R.id.phoneTextView);
        dobTextView = findViewById(R.id.dobTextView);
        addressTextView = findViewById(R.id.addressTextView);
        dojTextView = findViewById(R.id.dojTextView);
        salaryTextView = findViewById(R.id.salaryTextView);
        profileImageView = findViewById(R.id.profileImageView);
        RelativeLayout profileLayout = findViewById(R.id.profileLayout);
        // Forwards the same Trainer under the same trainer key, so EditTrainerActivity can read it
        // the way this screen does.
        profileLayout.setOnClickListener(v -> startActivity(new Intent(this, EditTrainerActivity.class).putExtra("trainer", trainer)));
        AppCompatImageView backButton = findViewById(R.id.backButton);
        backButton.setOnClickListener(v -> finish());
        membersRecyclerView = findViewById(R.id.membersRv);
        //setup trainer details
        nameTextView.setText(trainer.getName());
        emailTextView.setText(trainer.getEmail());
        phoneTextView.setText(trainer.getPhone());
        salaryTextView.setText(trainer.getSalary());
        dobTextView.setText(trainer.getDob());
        addressTextView.setText(trainer.getAddress());
        dojTextView.setText(trainer.getDoj());
        /**
         * fetch all the members who have this [trainer] as their trainer
         * */
        String trainerId = trainer.getTrainerId();
        // The shared repository may be absent; in that case result stays null and neither the
        // members query nor the observer is set up.
        GymRepository repository = GymAppManager.getSharedClient();
        ResultLiveData result;
        if (repository != null) {
            result = new ResultLiveData();
            // Matches members by exact equality of their trainerId field to this trainer's id;
            // get() performs a one-time read, not a live listener, so later changes to members are
            // not picked up here.
            Task task = repository.firestore.collection("members").whereEqualTo("trainerId", trainerId).get();
            PlanQueryHandler queryHandler = new PlanQueryHandler(result, 19);
            // The success listener, through queryHandler, and ErrorReporter.trackTask are both
            // given the same result, so the query's outcome lands in the LiveData that the
            // observer below watches.
            ErrorReporter.trackTask(result, 3, task.addOnSuccessListener(new SuccessListener(queryHandler, 1)));
        } else {
            result = null;
        }
        if (result != null) {
            // Uses this activity as the lifecycle owner of the observer.
            result.observe(this, new ActivityObserver(this, 2));
        }
        /**
         * load trainer image
         * */
        ImageUtils.loadImage(
                AppUtils.getImageRequestManager(this),
                trainer.getPhotourl(),
                profileImageView
        );
    }

    /**
     * The three PlanActionCallback methods have empty bodies, so status, edit and delete actions
     * on a member have no effect on this screen.
     */
    @Override
    public void onStatusChanged(int position, Member member) {

    }

    @Override
    public void onEdit(int position, Member member) {

    }

    @Override
    public void onDelete(int position, Member member) {

    }
}
