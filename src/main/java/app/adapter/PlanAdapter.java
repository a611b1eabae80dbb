/*
 * Feeds a RecyclerView from one list in one of two modes fixed at construction: exercise rows
 * shown through meal holders, or member measurement rows. The mode field, not the view type
 * RecyclerView passes in, picks the layout in onCreateViewHolder and the casts and bindings in
 * onBindViewHolder, so the list contents must match the mode. Click handlers are built for each
 * bound position and receive the adapter itself.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.meal.MealViewHolder;
import app.measurements.MeasurementViewHolder;
import app.model.ExerciseModel;
import app.model.MemberMeasurement;

import kotlin.jvm.internal.Intrinsics;

import in.elrerel.quarinix.R;

import itemlist.AdapterClickListener;

import java.util.List;

/**
 * Common adapter implementation for displaying diet plans or member measurements.
 * The view type flag selects the item layout and view holder.
 */
public final class PlanAdapter extends RecyclerView.Adapter {

    /**
     * Type 0 shows exercises; any other value shows member measurements, and items must hold the
     * matching model class.
     */
    private static final int DIET_PLAN = 0;

    /**
     * Read through the given reference on every count and bind; each element must be an
     * ExerciseModel in mode 0 or a MemberMeasurement otherwise, or binding throws
     * ClassCastException.
     */
    public final List items;
    public final Context context;
    public final int viewType;


    public PlanAdapter(List items, Context context, int viewType) {
        this.viewType = viewType;
        this.items = items;
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Switches on the mode field and ignores the viewType argument, so every holder this
        // adapter creates has the same class.
        switch (this.viewType) {
            case DIET_PLAN:
                Intrinsics.checkNotNullParameter(parent, "parent");
                // Inflated with attachToRoot false because RecyclerView attaches item views
                // itself.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.meals_itemview, parent, false);
                Intrinsics.checkNotNullExpressionValue(view, "view");
                return new MealViewHolder(view);
            default:
                Intrinsics.checkNotNullParameter(parent, "parent");
                View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_member_measurements, parent, false);
                Intrinsics.checkNotNullExpressionValue(view1, "view");
                return new MeasurementViewHolder(view1);
        }
    }

    @Override
    public int getItemCount() {

        // Both modes return the list size, so the count follows any change to the list; the list
        // must not be null.
        switch (viewType) {
            case DIET_PLAN:
                return items.size();
            default:
                return items.size();
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (viewType) {
            case DIET_PLAN:
                final MealViewHolder mealViewHolder = (MealViewHolder) holder;
                Intrinsics.checkNotNullParameter(mealViewHolder, "holder");
                // Builds one bullet line per exercise name; for names Squat and Lunge the text
                // becomes "* Squat\n* Lunge\n", and an empty list leaves the text empty.
                String foodList = "";

                for (String name : ((ExerciseModel) items.get(position)).getExercise()) {
                    foodList += "* " + name + "\n";
                }
                String mealName = ((ExerciseModel) items.get(position)).getName();
                mealViewHolder.mealTitle.setText(mealName);
                mealViewHolder.foodItems.setText(foodList);
                // The listeners capture this position at bind time; the trailing 0 and 1 tell the
                // delete icon apart from a tap on the whole row.
                mealViewHolder.deleteFoodItems.setOnClickListener(new MealClickListener(this,position,0));
                mealViewHolder.mainLayout.setOnClickListener(new MealClickListener(this,position,1));
                break;


            default:
                final MeasurementViewHolder measurementViewHolder = (MeasurementViewHolder) holder;
                Intrinsics.checkNotNullParameter(measurementViewHolder, "holder");
                // Each measurement field is copied as-is into its text view, with no formatting or
                // unit added here.
                String date = ((MemberMeasurement) items.get(position)).getDate();
                measurementViewHolder.dateText.setText(date);

                String heihgt = ((MemberMeasurement) items.get(position)).getHeight();
                measurementViewHolder.heightText.setText(heihgt);

                String weight  = ((MemberMeasurement) items.get(position)).getWeight();
                measurementViewHolder.weightText.setText( weight);

                String biceps = ((MemberMeasurement) items.get(position)).getBiceps();
                measurementViewHolder.bicepsText.setText(biceps);

                String chest = ((MemberMeasurement) items.get(position)).getChest();
                measurementViewHolder.chestText.setText(chest);

                String waist = ((MemberMeasurement) items.get(position)).getWaist();
                measurementViewHolder.waistText.setText(waist);

                String thighs = ((MemberMeasurement) items.get(position)).getThighs();
                measurementViewHolder.thighsText.setText(thighs);

                // The delete button gets an AdapterClickListener carrying this adapter, the bound
                // position and action code 3.
                measurementViewHolder.deleteButton.setOnClickListener(new AdapterClickListener(this,position, 3));
        }
    }
}
