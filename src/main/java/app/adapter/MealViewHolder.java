/*
 * Holds direct references to the title text, food-items text, delete image and root linear layout
 * of one inflated meal row, looked up once when the holder is created so binding code can set them
 * without searching the view tree again.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import in.elrerel.quarinix.R;

public final class MealViewHolder extends RecyclerView.ViewHolder {


    public final TextView mealTitle;

    public final TextView foodItems;

    public final ImageView deleteButton;

    public final LinearLayout mainLayout;

    public MealViewHolder(View view) {

        super(view);

        View view1 = view.findViewById(R.id.mealtitle);

        // Kotlin's null check throws when the id is absent from the inflated view, so a layout
        // lacking any of these four ids fails here instead of at bind time.
        Intrinsics.checkNotNullExpressionValue(view1,"item.findViewById(R.id.mealtitle)");

        mealTitle = (TextView) view1;

        View view2 = view.findViewById(R.id.fooditems);

        Intrinsics.checkNotNullExpressionValue(view2,"item.findViewById(R.id.fooditems)");

        foodItems = (TextView) view2;

        View view3 = view.findViewById(R.id.deletefooditems);

        Intrinsics.checkNotNullExpressionValue(view3,"item.findViewById(R.id.deletefooditems)");

        deleteButton = (ImageView) view3;

        View view4 = view.findViewById(R.id.mainLayout);

        Intrinsics.checkNotNullExpressionValue(view4,"item.findViewById(R.id.mainLayout)");

        mainLayout = (LinearLayout) view4;
    }
}
