/*
 * Drives three different lists from one adapter: kind picks both the row layout in
 * onCreateViewHolder and the binding in onBindViewHolder. The context doubles as the listener, so
 * the host screen must be whatever the chosen kind casts it to: an AppCompatActivity that is also
 * a BatchesActivity for kind 0, a MemberPlanListener for kind 1. Batch deletes go straight to the
 * Firestore batches collection and report back through a ResultLiveData the activity observes.
 * Bill actions are handed to the host.
 */
package adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.batches.listeners.BatchObserver;
import app.binding3.CardTextBaseBinding;
import app.gym.LanguageViewHolder;
import app.model.Batch;
import app.model.LanguageModel;
import app.model.PelraRioBill;
import app.result.ResultLiveData;
import app.ui.adapters.MemberServiceViewHolder;
import in.elrerel.mygym.ui.batchtimings.BatchesActivity;
import in.elrerel.mygym.ui.editbatchtimings.EditBatchActivity;
import in.elrerel.quarinix.R;
import itemlist.AdapterClickListener;
import plans.MemberPlanListener;
import workoutplan.GymAppManager;

/**
 * One adapter for three lists. Kind 0: the owner's batches (BatchesActivity): name and in/out
 * time; a tap opens EditBatchActivity, delete asks first and then BatchObserver 1 reports and
 * reloads. Kind 1: a member's package bills (name, total, paid, due, date; delete, tap to edit). Kind 2: languages; a
 * tap applies the language through AdapterClickListener 6 (listener is the host screen).
 */
public final class BatchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final List items;
    public final int kind;
    /**
     * The same object as context. It is cast to MemberPlanListener only by the kind 1 taps.
     */
    public final Object listener;
    /**
     * Set only when kind is 2, otherwise null. It is the same list object as items, so a change to
     * one shows in the other.
     */
    public final List<LanguageModel> languages;

    public BatchAdapter(Context context, List items, int kind) {
        this.context = context;
        this.items = items;
        this.kind = kind;
        this.listener = context;
        this.languages = kind == 2 ? (List<LanguageModel>) items : null;
    }

    public BatchAdapter(Context context, ArrayList<LanguageModel> languages) {
        // Delegates with kind 2, so items and languages both refer to the list passed in.
        this(context, languages, 2);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Every kind above 1 falls to the default branch and gets the language row.
        switch (this.kind) {
            case 0:
                // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
                // batch card. Its views are found by id at bind time.
                return new RecyclerView.ViewHolder(inflater.inflate(R.layout.layout_batch_card, parent, false)) {
                };
            case 1:
                return new MemberServiceViewHolder(inflater.inflate(R.layout.layout_member_service_card, parent, false));
            default:
                CardTextBaseBinding binding = DataBindingUtil.inflate(inflater, R.layout.layout_language_model, parent, false);
                return new LanguageViewHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.kind) {
            case 0: {
                // Kind 0 needs the context to be an AppCompatActivity, and the delete path further
                // casts it to BatchesActivity.
                AppCompatActivity activity = (AppCompatActivity) this.context;
                Batch batch = (Batch) this.items.get(position);
                View row = holder.itemView;
                ((TextView) row.findViewById(R.id.nameTextView)).setText(batch.getBatchName());
                ((TextView) row.findViewById(R.id.timeTextView)).setText(batch.getBatchInTime() + " - " + batch.getBatchOutTime());
                // The whole Batch travels in the extra, which requires Batch to be Serializable or
                // Parcelable.
                row.setOnClickListener(v -> activity.startActivity(new Intent(activity, EditBatchActivity.class).putExtra("batch", batch)));
                row.findViewById(R.id.deleteButton).setOnClickListener(v -> new AlertDialog.Builder(activity)
                        .setMessage("Are you sure ?\nYou want to delete this batch")
                        .setPositiveButton("Yes", (dialog, which) -> {
                            // A fresh ResultLiveData for each confirmed delete. It carries the
                            // batch id on success and the Firestore exception on failure.
                            ResultLiveData liveData = new ResultLiveData();
                            GymAppManager.getSharedClient().firestoreDb.collection("batches").document(batch.getBatchId()).delete()
                                    .addOnSuccessListener(unused -> liveData.postSuccess(batch.getBatchId()))
                                    .addOnFailureListener(liveData::postError);
                            // Observed only after the delete has started. LiveData hands its
                            // latest value to a newly active observer, so a result posted first is
                            // still delivered. The observation ends with the activity's lifecycle.
                            liveData.observe(activity, new BatchObserver((BatchesActivity) activity, 1));
                        })
                        .setNegativeButton("No", null)
                        .show());
                return;
            }
            case 1: {
                PelraRioBill bill = (PelraRioBill) this.items.get(position);
                MemberServiceViewHolder row = (MemberServiceViewHolder) holder;
                row.planName.setText(bill.getPackageName());
                row.totalAmount.setText(bill.getTamount());
                row.paidAmount.setText(bill.getPamount());
                row.dueAmount.setText(bill.getDamount());
                row.paidDate.setText(bill.getPdate());
                // Delete asks first, then the host screen takes the bill off the member; a tap edits it.
                row.deleteButton.setOnClickListener(v -> new AlertDialog.Builder(context)
                        .setMessage("Are you sure, You want to delete this package for this member?")
                        .setPositiveButton("yes", (d, w) -> ((MemberPlanListener) listener).onPlanDeleted(bill))
                        .setNegativeButton("No", null).show());
                // The position captured at bind time is passed along so the host knows which row
                // to update.
                row.cardView.setOnClickListener(v -> ((MemberPlanListener) listener).openUpdatePackage(bill, position));
                return;
            }
            default: {
                LanguageViewHolder row = (LanguageViewHolder) holder;
                row.binding.languageName.setText(((LanguageModel) this.items.get(position)).getName());
                // The listener gets this adapter and the bound position rather than the language
                // model itself.
                row.binding.cardView.setOnClickListener(new AdapterClickListener(this, position, 6));
            }
        }
    }
}
