/*
 * Holds one meal row's views: title text, food-items text, delete icon and main layout. All four
 * are looked up by id once, when the holder is created.
 */
package app.meal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import in.elrerel.quarinix.R;

public final class MealViewHolder extends RecyclerView.ViewHolder {
    public final ImageView deleteFoodItems;
    public final TextView foodItems;
    public final LinearLayout mainLayout;
    public final TextView mealTitle;

    public MealViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.mealtitle);
        // Each lookup is checked, so a layout missing any of the four ids throws
        // NullPointerException with that lookup's text. A view of the wrong type fails its cast
        // with ClassCastException.
        Intrinsics.checkNotNullExpressionValue(findViewById, "item.findViewById(R.id.mealtitle)");
        this.mealTitle = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.fooditems);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "item.findViewById(R.id.fooditems)");
        this.foodItems = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.deletefooditems);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "item.findViewById(R.id.deletefooditems)");
        this.deleteFoodItems = (ImageView) findViewById3;
        View findViewById4 = view.findViewById(R.id.mainLayout);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "item.findViewById(R.id.mainLayout)");
        this.mainLayout = (LinearLayout) findViewById4;
    }
}
