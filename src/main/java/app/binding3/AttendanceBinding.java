package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.f_2;

import prisavio.IncludedLayouts;
import in.elrerel.quarinix.R;

public final class AttendanceBinding extends BaseDataBinding {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Three slots: the root at 0, the included toolbar binding at 1 and the frame at 2. The
        // count of 3 passed to e0 must match this table.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"toolbar_attendance"}, new int[]{1}, new int[]{R.layout.toolbar_attendance});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frameAttendance, 2);
    }

    public long mDirtyFlags = -1L;

    public AttendanceBinding(View view) {
        final Object[] bindings = f_2.e0(view, 3, sIncludes, sViewsWithIds);
        final Object toolbarView = bindings[1];
        final RelativeLayout frameAttendance = (RelativeLayout) bindings[2];
        super(null, view, (ToolbarAttendanceBinding) toolbarView
        );
        final ConstraintLayout root = (ConstraintLayout) bindings[0];
        root.setTag(null);
        // Links the included toolbar binding back to this container.
        f_2 firstBinding = toolbar;
        if (firstBinding != null) {
            firstBinding.l = this;
        }
        view.setTag(R.id.dataBinding, this);
        c0();
    }

    @Override
    public final void Y() {
        synchronized (this) {
            // Clears this binding's own flags first, then hands on to the included toolbar.
            mDirtyFlags = 0L;
        }
        toolbar.Z();
    }

    @Override
    public final boolean b0() {
        synchronized (this) {
            // Reports pending work if this binding or the included toolbar has any flags set.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (toolbar.b0()) {
            return true;
        }
        return false;
    }

    @Override
    public final void c0() {
        synchronized (this) {
            // The own dirty value is 4. The toolbar is reset as well, and toolbar must be non-null
            // here even though the constructor allows null.
            mDirtyFlags = 4L;
        }
        toolbar.c0();
        f0();
    }
}
