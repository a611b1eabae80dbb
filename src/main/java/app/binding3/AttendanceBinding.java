/*
 * Binds an attendance screen that holds an included toolbar layout and a frame, and has no
 * variables of its own. The constructor maps the view tree into three slots and hands the included
 * binding from slot 1 to the superclass. It then links that binding as contained and marks
 * everything dirty. executeBindings, hasPendingBindings and invalidateAll each act on this
 * binding's flags first and then forward to attendanceBinding, so the included layout is rebound,
 * checked and invalidated together with this screen.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import in.elrerel.quarinix.R;

public final class AttendanceBinding extends BaseDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Three slots: the root at 0, the included toolbar binding at 1 and the frame at 2. The
        // count of 3 passed to mapBindings must match this table.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"toolbar_attendance"}, new int[]{1}, new int[]{R.layout.toolbar_attendance});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frameAttendance, 2);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll replaces it with 4, and
     * executeBindings sets it back to 0.
     */
    public long mDirtyFlags = -1L;

    public AttendanceBinding(View view) {
        this(view, mapBindings(null, view, 3, sIncludes, sViewsWithIds));
    }

    private AttendanceBinding(View view, Object[] bindings) {
        super(null, view, (AttendanceBinding2) bindings[1]
        );
        // frameAttendance and root are only cast here, and neither is kept in a field.
        final RelativeLayout frameAttendance = (RelativeLayout) bindings[2];
        final ConstraintLayout root = (ConstraintLayout) bindings[0];
        // The root's tag is cleared once mapBindings has located it.
        root.setTag(null);
        // Links the included toolbar binding back to this container.
        setContainedBinding(attendanceBinding);
        // Stores this binding on the root view under R.id.dataBinding, so it can be looked up from
        // the view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        executeBindingsOn(attendanceBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (attendanceBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        attendanceBinding.invalidateAll();
        requestRebind();
    }
}
