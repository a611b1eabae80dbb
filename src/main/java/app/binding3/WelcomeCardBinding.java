package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import in.elrerel.quarinix.R;

public final class WelcomeCardBinding extends CardTextBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 4 are the card, the welcome text, view4 and the language name. The root takes
        // slot 0, so mapBindings gets a count of 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 1);
        sViewsWithIds.put(R.id.tv_welcome, 2);
        sViewsWithIds.put(R.id.view4, 3);
        sViewsWithIds.put(R.id.languageNameTv, 4);
    }

    public long mDirtyFlags = -1L;

    public WelcomeCardBinding(View view) {
        this(view, mapBindings(null, view, 5, null, sViewsWithIds));
    }

    private WelcomeCardBinding(View view, Object[] result) {
        super(null, view,
                (CardView) result[1],
                (TextView) result[4],
                (TextView) result[2]
        );
        final View view4 = (View) result[3];
        final LinearLayout root = (LinearLayout) result[0];
        root.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is written to any view here. executeBindings only resets the flags, since this layout has
            // no model.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Dirty value 1 makes hasPendingBindings report true until executeBindings sets the flags back to 0.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
