package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.f_2;

import in.elrerel.quarinix.R;

public final class WelcomeCardBinding extends CardTextBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 4 are the card, the welcome text, view4 and the language name. The root takes
        // slot 0, so e0 gets a count of 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 1);
        sViewsWithIds.put(R.id.tv_welcome, 2);
        sViewsWithIds.put(R.id.view4, 3);
        sViewsWithIds.put(R.id.languageNameTv, 4);
    }

    public long mDirtyFlags = -1L;

    public WelcomeCardBinding(View view) {
        final Object[] result = f_2.e0(view, 5, null, sViewsWithIds);
        final CardView cardView = (CardView) result[1];
        final TextView languageName = (TextView) result[4];
        final TextView welcomeText = (TextView) result[2];
        final View view4 = (View) result[3];
        super(null, view,
                cardView,
                languageName,
                welcomeText
        );
        final LinearLayout root = (LinearLayout) result[0];
        root.setTag(null);
        view.setTag(R.id.dataBinding, this);
        c0();
    }

    @Override
    public final void Y() {
        synchronized (this) {
            // Nothing is written to any view here. Y only resets the flags, since this layout has
            // no model.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean b0() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void c0() {
        synchronized (this) {
            // Dirty value 1 makes b0 report true until Y sets the flags back to 0.
            mDirtyFlags = 1L;
        }
        f0();
    }
}
