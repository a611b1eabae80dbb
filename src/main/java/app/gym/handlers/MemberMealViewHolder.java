package app.gym.handlers;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import d7.a_2;
import in.elrerel.quarinix.R;

/**
 * Holds the meal name and the row layout of a diet item. Both ids must exist in the inflated view,
 * and the casts require TextView and LinearLayout.
 */
public final class MemberMealViewHolder extends RecyclerView.ViewHolder {
    public final TextView mealName;
    public final LinearLayout itemLayout;

    public MemberMealViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.MemberMealName);
        a_2.j(findViewById, "item.findViewById(R.id.MemberMealName)");
        this.mealName = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.MemberdietplanItemLayout);
        a_2.j(findViewById2, "item.findViewById(R.id.MemberdietplanItemLayout)");
        this.itemLayout = (LinearLayout) findViewById2;
    }
}
