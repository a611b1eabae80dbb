/*
 * Lists the owner's trainers in a RecyclerView and acts as the ServiceManager callback that the
 * adapter, the add button and the search watcher call back into. Each resume observes the shared
 * repository's trainers and swaps in a fresh PeopleAdapter when a result arrives. A row tap opens
 * TrainerDetailsActivity with the trainer as an extra. A delete writes straight to Firestore and
 * sends its result through a ResultLiveData, observed on the view lifecycle, to
 * DeleteResultHandler along with the row's position.
 */
package trainers;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import java.util.ArrayList;
import java.util.List;

import app.delete.DeleteResultHandler;
import app.gym.callbacks.GymRepository;
import app.gym.callbacks.KindAdapter;
import app.gym.handlers.PeopleAdapter;
import app.listeners.SearchTextWatcher;
import app.model.Trainer;
import app.picker.ClickDispatcher;
import app.result.Resource;
import app.result.ResultLiveData;
import in.elrerel.mygym.ui.trainerdetails.TrainerDetailsActivity;
import in.elrerel.quarinix.R;
import trainer.ServiceManager;
import workoutplan.GymAppManager;

/**
 * The trainers tab of Home: the owner's trainers (PeopleAdapter kind 1) with a name search, + to
 * add one (ClickDispatcher 3), a row opening its details, and a confirmed delete
 * (DialogClickListener 3, DeleteResultHandler 4).
 */
public final class TemplateHolder extends Fragment implements ServiceManager {
    public static final int DEFAULT_VALUE = 0;
    public RelativeLayout mainLayout;
    public RecyclerView recyclerView;
    public PeopleAdapter peopleAdapter;
    /**
     * Refers to the same object as peopleAdapter, held as a plain RecyclerView adapter.
     */
    public RecyclerView.Adapter adapter;
    /**
     * Empty until the first load; each successful load replaces it with the result's list.
     */
    public List items = new ArrayList();
    public List templates;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_trainers, container, false);
        mainLayout = view.findViewById(R.id.mainLayout);
        recyclerView = view.findViewById(R.id.trainersRv);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Kind 3 picks this tab's behaviour in the shared ClickDispatcher and SearchTextWatcher
        // classes.
        view.findViewById(R.id.addButton).setOnClickListener(new ClickDispatcher(this, 3));
        ((EditText) view.findViewById(R.id.searchEditText)).addTextChangedListener(new SearchTextWatcher(this, 3));
        return view;
    }

    /** Reloads on every return, so a trainer added or edited meanwhile shows. */
    @Override
    public void onResume() {
        super.onResume();
        // Bound to the view lifecycle owner, so results stop arriving once the view is destroyed.
        GymAppManager.getSharedClient().getTrainers().observe(getViewLifecycleOwner(), value -> {
            Resource resource = (Resource) value;
            // Only a non-null resource with status 2 replaces the list; any other value leaves the
            // current adapter on screen.
            if (resource != null && resource.status == 2) {
                items = (List) resource.data;
                // A new adapter over the loaded list is set on each result, replacing the previous
                // one.
                peopleAdapter = new PeopleAdapter(requireContext(), items, this);
                adapter = peopleAdapter;
                recyclerView.setAdapter(peopleAdapter);
            }
        });
    }

    @Override
    public void onItemClick(Trainer trainer, int position) {
        startActivity(new Intent(requireContext(), TrainerDetailsActivity.class).putExtra("trainer", trainer));
    }

    /** Deletes trainers/{trainerId}; DeleteResultHandler 4 then drops the row. */
    @Override
    public void onDeleteTrainer(Trainer trainer, int position) {
        GymRepository repository = GymAppManager.getSharedClient();
        ResultLiveData liveData = new ResultLiveData();
        // The document id is the trainer's id; success posts the trainer itself, failure posts the
        // exception.
        repository.firestoreDb.collection("trainers").document(trainer.getTrainerId()).delete()
                .addOnSuccessListener(unused -> liveData.postSuccess(trainer))
                .addOnFailureListener(liveData::postError);
        // The row position is captured now, but DeleteResultHandler runs only when the Firestore
        // result reaches this observer.
        liveData.observe(getViewLifecycleOwner(), new KindAdapter(new DeleteResultHandler(position, 4, this), 4));
    }
}
