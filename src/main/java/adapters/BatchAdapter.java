package adapters;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.batches.listeners.BatchObserver;
import app.model.Batch;
import app.result.ResultLiveData;
import in.elrerel.mygym.ui.batchtimings.BatchesActivity;
import in.elrerel.mygym.ui.editbatchtimings.EditBatchActivity;
import in.elrerel.quarinix.R;
import workoutplan.GymAppManager;

/**
 * Kind 0: the owner's batches (BatchesActivity): name and in/out time; a tap opens EditBatchActivity,
 * delete asks first and then BatchObserver 1 reports and reloads. (Kind 1, a member's package bills,
 * and the language list are this class's other callers' rows.)
 */
public final class BatchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final AppCompatActivity activity;
    public final List items;
    public final int kind;

    public BatchAdapter(AppCompatActivity activity, List items, int kind) {
        this.activity = activity;
        this.items = items;
        this.kind = kind;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_batch_card, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Batch batch = (Batch) items.get(position);
        View row = holder.itemView;
        ((TextView) row.findViewById(R.id.nameTextView)).setText(batch.getBatchName());
        ((TextView) row.findViewById(R.id.timeTextView)).setText(batch.getBatchInTime() + " - " + batch.getBatchOutTime());
        row.setOnClickListener(v -> activity.startActivity(new Intent(activity, EditBatchActivity.class).putExtra("batch", batch)));
        row.findViewById(R.id.deleteButton).setOnClickListener(v -> new AlertDialog.Builder(activity)
                .setMessage("Are you sure ?\nYou want to delete this batch")
                .setPositiveButton("Yes", (dialog, which) -> {
                    ResultLiveData liveData = new ResultLiveData();
                    GymAppManager.getSharedClient().firestoreDb.collection("batches").document(batch.getBatchId()).delete()
                            .addOnSuccessListener(unused -> liveData.postSuccess(batch.getBatchId()))
                            .addOnFailureListener(liveData::postError);
                    liveData.observe(activity, new BatchObserver((BatchesActivity) activity, 1));
                })
                .setNegativeButton("No", null)
                .show());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
