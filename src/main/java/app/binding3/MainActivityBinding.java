package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.f_2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import in.elrerel.quarinix.R;

public final class MainActivityBinding extends MainActivityBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Seven id-mapped views in slots 1 to 7 plus the root at 0 give the count of 8 used in e0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.homeFrameLayout, 1);
        sViewsWithIds.put(R.id.bottomNavigationView, 2);
        sViewsWithIds.put(R.id.membersView, 3);
        sViewsWithIds.put(R.id.trainersView, 4);
        sViewsWithIds.put(R.id.dashboardView, 5);
        sViewsWithIds.put(R.id.collectionView, 6);
        sViewsWithIds.put(R.id.gymView, 7);
    }

    public long mDirtyFlags = -1L;

    public MainActivityBinding(View view) {
        final Object[] result = f_2.e0(view, 8, null, sViewsWithIds);
        final BottomNavigationView bottomNavigationView = (BottomNavigationView) result[2];
        final View collectionView = (View) result[6];
        final View dashboardView = (View) result[5];
        final View gymView = (View) result[7];
        final FrameLayout homeFrameLayout = (FrameLayout) result[1];
        final View membersView = (View) result[3];
        final View trainersView = (View) result[4];
        // Only the five section views are passed to the base class. The bottom navigation and the
        // home frame are cast but not kept.
        super(null, view, collectionView, dashboardView, gymView, membersView, trainersView
        );
        final ConstraintLayout root = (ConstraintLayout) result[0];
        root.setTag(null);
        view.setTag(R.id.dataBinding, this);
        c0();
    }

    @Override
    public final void Y() {
        // There is no model to bind, so Y just clears the flags.
        synchronized (this) {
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
            // Dirty value 1 makes b0 report true until Y runs.
            mDirtyFlags = 1L;
        }
        f0();
    }
}
