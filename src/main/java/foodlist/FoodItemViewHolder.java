/*
 * Holds one food-item row for a RecyclerView: a text field for the item and a delete icon. Both
 * views are looked up once when the holder is built, so binding can reuse them without searching
 * again.
 */
package foodlist;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import in.elrerel.quarinix.R;

public final class FoodItemViewHolder extends RecyclerView.ViewHolder {
    public final EditText foodItemEdit;
    public final ImageView deleteButton;

    /**
     * The constructor throws if the row layout lacks fooditemedittext or deletenewfooditem, so the
     * layout must contain both ids.
     */
    public FoodItemViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.fooditemedittext);
        Intrinsics.checkNotNullExpressionValue(findViewById, "item.findViewById(R.id.fooditemedittext)");
        this.foodItemEdit = (EditText) findViewById;
        View findViewById2 = view.findViewById(R.id.deletenewfooditem);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "item.findViewById(R.id.deletenewfooditem)");
        this.deleteButton = (ImageView) findViewById2;
    }
}
