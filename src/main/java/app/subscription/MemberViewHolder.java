/*
 * Holds one item view for a RecyclerView and keeps the PlanListAdapter passed in; defaultType is a
 * shared constant of 0.
 */
package app.subscription;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.plan.PlanListAdapter;

public final class MemberViewHolder extends RecyclerView.ViewHolder {
    public final PlanListAdapter adapter;

    public static final int defaultType = 0;



    public MemberViewHolder(PlanListAdapter planListAdapter, View itemView)   {
        super(itemView);
        this.adapter = planListAdapter;
    }
}
