/*
 * Binds the main screen, which has no variables: the binding only locates its views and tracks one
 * dirty flag. The constructor maps eight slots by id, passes five of them to the superclass, marks
 * itself dirty and requests a rebind. executeBindings then only clears the flag.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import in.elrerel.quarinix.R;

public final class MainActivityBinding extends MainActivityBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Seven id-mapped views in slots 1 to 7 plus the root at 0 give the count of 8 used in mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.homeFrameLayout, 1);
        sViewsWithIds.put(R.id.bottomNavigationView, 2);
        sViewsWithIds.put(R.id.membersView, 3);
        sViewsWithIds.put(R.id.trainersView, 4);
        sViewsWithIds.put(R.id.dashboardView, 5);
        sViewsWithIds.put(R.id.collectionView, 6);
        sViewsWithIds.put(R.id.gymView, 7);
    }

    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 1.
     */
    public long mDirtyFlags = -1L;

    public MainActivityBinding(View view) {
        this(view, mapBindings(null, view, 8, null, sViewsWithIds));
    }

    private MainActivityBinding(View view, Object[] result) {
        // Superclass order differs from slot order: slot 6 is collectionView, 5 dashboardView, 7
        // gymView, 3 membersView and 4 trainersView.
        super(null, view, (View) result[6], (View) result[5], (View) result[7], (View) result[3], (View) result[4]
        );
        // The bottom navigation view and the home frame are cast here but kept only as locals, so
        // no field exposes them.
        final BottomNavigationView bottomNavigationView = (BottomNavigationView) result[2];
        final FrameLayout homeFrameLayout = (FrameLayout) result[1];
        final ConstraintLayout root = (ConstraintLayout) result[0];
        root.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, since the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // There is no model to bind, so executeBindings just clears the flags.
        synchronized (this) {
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
            // Dirty value 1 makes hasPendingBindings report true until executeBindings runs.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
