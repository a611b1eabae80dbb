package android.support.v4.media;

import android.app.Activity;

import app.binding3.InputFieldPair;
import in.elrerel.quarinix.R;

/**
 * The project's binding of activity_add_measurement (named as AddMeasurement and its click listener
 * name it): biceps b, chest c, height e, thighs f, waist g, weight h.
 */
public final class b_2 {
    public final InputFieldPair b, c, e, f, g, h;

    public b_2(Activity a) {
        b = new InputFieldPair(a.findViewById(R.id.bicepsEditText), a.findViewById(R.id.bicepsLayout));
        c = new InputFieldPair(a.findViewById(R.id.chestEditText), a.findViewById(R.id.chestLayout));
        e = new InputFieldPair(a.findViewById(R.id.heightEditText), a.findViewById(R.id.heightLayout));
        f = new InputFieldPair(a.findViewById(R.id.thighsEditText), a.findViewById(R.id.thighsLayout));
        g = new InputFieldPair(a.findViewById(R.id.waistEditText), a.findViewById(R.id.waistLayout));
        h = new InputFieldPair(a.findViewById(R.id.weightEditText), a.findViewById(R.id.weightLayout));
    }
}
