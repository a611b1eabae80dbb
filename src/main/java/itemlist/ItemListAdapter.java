/*
 * Binds a mutable list of strings to editable rows and writes each edit back into that same list,
 * so the list always holds the typed text. The text watcher is added once per holder in
 * onCreateViewHolder and looks up the holder's current position on every change. onBindViewHolder
 * sets the text and a delete listener for that row.
 */
package itemlist;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import foodlist.FoodItemViewHolder;
import in.elrerel.quarinix.R;

/**
 * Editable text rows (a meal's food items): what is typed in a row is written back into items at
 * that row's position, and the row's delete icon removes it (AdapterClickListener type 0).
 */
public final class ItemListAdapter extends RecyclerView.Adapter<FoodItemViewHolder> {
    /**
     * The caller's list is kept as given, so the caller sees every edit and removal.
     */
    public final List<String> items;

    public ItemListAdapter(List<String> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public FoodItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FoodItemViewHolder holder = new FoodItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_food_item, parent, false));
        holder.foodItemEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The position is resolved at change time because holders are recycled. The
                // setText in onBindViewHolder also fires this watcher, which just writes the same
                // value back. NO_POSITION is skipped so that set(-1) can never run.
                int position = holder.getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    ItemListAdapter.this.items.set(position, s.toString());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(FoodItemViewHolder holder, int position) {
        holder.foodItemEdit.setText(this.items.get(position));
        // The delete listener captures the position at bind time.
        holder.deleteButton.setOnClickListener(new AdapterClickListener(this, position, 0));
    }
}
