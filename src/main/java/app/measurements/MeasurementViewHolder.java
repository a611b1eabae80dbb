package app.measurements;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import d7.a_2;
import in.elrerel.quarinix.R;

/**
 * View holder for a single measurement row. All view references are resolved once here.
 */
public final class MeasurementViewHolder extends RecyclerView.ViewHolder {
    public final TextView heightText;
    public final ImageView deleteButton;
    public final TextView weightText;
    public final TextView bicepsText;
    public final TextView chestText;
    public final TextView thighsText;
    public final TextView waistText;
    public final TextView dateText;

    /**
     * The row layout must hold all eight ids below. Each view is cast straight to its widget type,
     * so a view of another class with one of these ids throws ClassCastException here, when the
     * holder is built, not later during binding.
     */
    public MeasurementViewHolder(View item) {
        super(item);
        View heightView = item.findViewById(R.id.heighttv);
        a_2.j(heightView, "item.findViewById(R.id.heighttv)");
        this.heightText = (TextView) heightView;
        View weightView = item.findViewById(R.id.weighttv);
        a_2.j(weightView, "item.findViewById(R.id.weighttv)");
        this.weightText = (TextView) weightView;
        View bicepsView = item.findViewById(R.id.bicepstv);
        a_2.j(bicepsView, "item.findViewById(R.id.bicepstv)");
        this.bicepsText = (TextView) bicepsView;
        View chestView = item.findViewById(R.id.chesttv);
        a_2.j(chestView, "item.findViewById(R.id.chesttv)");
        this.chestText = (TextView) chestView;
        View thighsView = item.findViewById(R.id.thighstv);
        a_2.j(thighsView, "item.findViewById(R.id.thighstv)");
        this.thighsText = (TextView) thighsView;
        View waistView = item.findViewById(R.id.waisttv);
        a_2.j(waistView, "item.findViewById(R.id.waisttv)");
        this.waistText = (TextView) waistView;
        View dateView = item.findViewById(R.id.datetv);
        a_2.j(dateView, "item.findViewById(R.id.datetv)");
        this.dateText = (TextView) dateView;
        // The delete control must be an ImageView in the layout, while the other seven fields are
        // TextViews.
        View deleteView = item.findViewById(R.id.deleteMeasurement);
        a_2.j(deleteView, "item.findViewById(R.id.deleteMeasurement)");
        this.deleteButton = (ImageView) deleteView;
    }
}
