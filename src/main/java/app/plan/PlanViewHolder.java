/*
 * Looks up and keeps the name text, option button and row layout of a plan row; it serves both the
 * diet and the workout plan layouts.
 */
package app.plan;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import in.elrerel.quarinix.R;

public final class PlanViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout mainLayout;
    public final TextView nameView;
    public final ImageView optionButton;

    public PlanViewHolder(View view) {
        super(view);
        // Both inflated layouts must supply dietPlanName, dietPlanOption and mainLayout. A missing
        // id fails the Kotlin null check here, and a view of another class fails the cast.
        View findViewById = view.findViewById(R.id.dietPlanName);
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.dietPlanName)");
        this.nameView = (TextView) findViewById;
        findViewById = view.findViewById(R.id.dietPlanOption);
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.dietPlanOption)");
        this.optionButton = (ImageView) findViewById;
        findViewById = view.findViewById(R.id.mainLayout);
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.mainLayout)");
        this.mainLayout = (LinearLayout) findViewById;
    }
}
