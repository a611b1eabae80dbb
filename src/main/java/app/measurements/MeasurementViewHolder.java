/*
 * Looks up the eight views of a measurement row by id in the constructor and keeps them in final
 * fields, so binding code can set texts and attach the delete handler without searching again.
 * Each lookup is checked: an id missing from the layout throws at the null check, and a view of a
 * different type throws ClassCastException at the cast.
 */
package app.measurements;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.elrerel.quarinix.R;

/**
 * View holder for a single measurement row. All view references are resolved once here.
 */
public final class MeasurementViewHolder extends RecyclerView.ViewHolder {
    public final TextView heightText;
    /**
     * The only ImageView among the fields, found under R.id.deleteMeasurement rather than a
     * tv-suffixed id.
     */
    public final ImageView deleteButton;
    public final TextView weightText;
    public final TextView bicepsText;
    public final TextView chestText;
    public final TextView thighsText;
    public final TextView waistText;
    public final TextView dateText;

    /**
     * item is the inflated row layout, and it must contain every id looked up below.
     */
    public MeasurementViewHolder(View item) {
        super(item);
        View heightView = item.findViewById(R.id.heighttv);
        Intrinsics.checkNotNullExpressionValue(heightView, "item.findViewById(R.id.heighttv)");
        this.heightText = (TextView) heightView;
        View weightView = item.findViewById(R.id.weighttv);
        Intrinsics.checkNotNullExpressionValue(weightView, "item.findViewById(R.id.weighttv)");
        this.weightText = (TextView) weightView;
        View bicepsView = item.findViewById(R.id.bicepstv);
        Intrinsics.checkNotNullExpressionValue(bicepsView, "item.findViewById(R.id.bicepstv)");
        this.bicepsText = (TextView) bicepsView;
        View chestView = item.findViewById(R.id.chesttv);
        Intrinsics.checkNotNullExpressionValue(chestView, "item.findViewById(R.id.chesttv)");
        this.chestText = (TextView) chestView;
        View thighsView = item.findViewById(R.id.thighstv);
        Intrinsics.checkNotNullExpressionValue(thighsView, "item.findViewById(R.id.thighstv)");
        this.thighsText = (TextView) thighsView;
        View waistView = item.findViewById(R.id.waisttv);
        Intrinsics.checkNotNullExpressionValue(waistView, "item.findViewById(R.id.waisttv)");
        this.waistText = (TextView) waistView;
        View dateView = item.findViewById(R.id.datetv);
        Intrinsics.checkNotNullExpressionValue(dateView, "item.findViewById(R.id.datetv)");
        this.dateText = (TextView) dateView;
        // The delete control is looked up last, and its cast to ImageView fails if the layout puts
        // another view type under that id.
        View deleteView = item.findViewById(R.id.deleteMeasurement);
        Intrinsics.checkNotNullExpressionValue(deleteView, "item.findViewById(R.id.deleteMeasurement)");
        this.deleteButton = (ImageView) deleteView;
    }
}
