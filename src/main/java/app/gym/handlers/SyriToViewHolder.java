/*
 * Keeps direct references to a text view for a meal name and to the row's linear layout, looked up
 * once when a RecyclerView row view is created.
 */
package app.gym.handlers;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.elrerel.quarinix.R;

public final class SyriToViewHolder extends RecyclerView.ViewHolder {
    public final TextView mealName;
    public final LinearLayout itemLayout;

    public SyriToViewHolder(View view) {
        super(view);
        // Both ids must exist in the inflated row; a missing one makes the null check throw before
        // any cast happens.
        View findViewById = view.findViewById(R.id.MemberMealName);
        Intrinsics.checkNotNullExpressionValue(findViewById, "item.findViewById(R.id.MemberMealName)");
        this.mealName = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.MemberdietplanItemLayout);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "item.findViewById(R.id.MemberdietplanItemLayout)");
        this.itemLayout = (LinearLayout) findViewById2;
    }
}
