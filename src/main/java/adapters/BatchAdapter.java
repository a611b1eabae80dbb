package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.binding3.CardTextBaseBinding;
import app.gym.LanguageViewHolder;
import app.model.Batch;
import app.model.LanguageModel;
import app.model.PelraRioBill;
import app.services.ServiceViewHolder;
import app.ui.adapters.MemberServiceViewHolder;
import in.elrerel.quarinix.R;
import itemlist.AdapterClickListener;

/**
 * One adapter for three lists: kind 0 batches (name and in/out time), 1 a member's package bills
 * (name, total, paid, due, date), 2 languages (a tap applies the language through
 * AdapterClickListener 6; listener is the host screen).
 */
public final class BatchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final List items;
    public final int kind;
    public final Object listener;
    public final List<LanguageModel> languages;

    public BatchAdapter(Context context, List items, int kind) {
        this.context = context;
        this.items = items;
        this.kind = kind;
        this.listener = context;
        this.languages = kind == 2 ? (List<LanguageModel>) items : null;
    }

    public BatchAdapter(Context context, ArrayList<LanguageModel> languages) {
        this(context, languages, 2);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (this.kind) {
            case 0:
                return new ServiceViewHolder(inflater.inflate(R.layout.layout_service_card, parent, false));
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
                Batch batch = (Batch) this.items.get(position);
                ServiceViewHolder row = (ServiceViewHolder) holder;
                row.nameText.setText(batch.getBatchName());
                row.amountText.setText(batch.getBatchInTime() + " - " + batch.getBatchOutTime());
                row.deleteButton.setVisibility(android.view.View.GONE);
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
                row.deleteButton.setVisibility(android.view.View.GONE);
                return;
            }
            default: {
                LanguageViewHolder row = (LanguageViewHolder) holder;
                row.binding.languageName.setText(((LanguageModel) this.items.get(position)).getName());
                row.binding.cardView.setOnClickListener(new AdapterClickListener(this, position, 6));
            }
        }
    }
}
