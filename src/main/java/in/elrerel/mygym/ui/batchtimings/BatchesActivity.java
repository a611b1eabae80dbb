/*
 * Lists the owner's batches and keeps the list current. Each onResume calls loadBatches, which
 * swaps in the LiveData the shared client returns now and a new BatchObserver 0.
 * BatchClickListener kinds 0 and 1 handle the add and back buttons.
 */
package in.elrerel.mygym.ui.batchtimings;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import adapters.BatchAdapter;
import app.batches.listeners.BatchClickListener;
import app.batches.listeners.BatchObserver;
import in.elrerel.quarinix.R;
import workoutplan.GymAppManager;

/** The owner's batches (BatchObserver 0 lists them); + opens AddBatchActivity, rows edit or delete. */
public final class BatchesActivity extends AppCompatActivity {
    public static final int initMarker = 0;
    public RelativeLayout rootView;
    public RecyclerView recyclerView;
    public BatchAdapter adapter;
    private LiveData batchesData;
    private BatchObserver batchesObserver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_batches);
        rootView = findViewById(R.id.mainLayout);
        recyclerView = findViewById(R.id.recyclerView);
        findViewById(R.id.addButton).setOnClickListener(new BatchClickListener(this, 0));
        findViewById(R.id.backButton).setOnClickListener(new BatchClickListener(this, 1));
    }

    /** Reloads on every return, so a batch added or edited meanwhile shows. */
    @Override
    protected void onResume() {
        super.onResume();
        loadBatches();
    }

    public final void loadBatches() {
        // The previous observer is removed first. Otherwise each return to the screen would add
        // one more observer, and older streams would keep updating the list too.
        if (batchesData != null && batchesObserver != null) {
            batchesData.removeObserver(batchesObserver);
        }
        batchesData = GymAppManager.getSharedClient().getBatches();
        batchesObserver = new BatchObserver(this, 0);
        // The observer is bound to this activity's lifecycle, so updates stop once the activity is
        // destroyed.
        batchesData.observe(this, batchesObserver);
    }

    /**
     * This screen has no loader, so unlike the add screens this only shows the snackbar.
     */
    public final void showMessage(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }
}
