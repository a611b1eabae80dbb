package app.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.f_2;
import androidx.recyclerview.widget.RecyclerView;

import prisavio.IncludedLayouts;
import in.elrerel.quarinix.R;

public final class ContactListBinding extends ContactListBaseBinding {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Three slots: the root at 0, the included toolbar binding at 1 and the recycler at 2.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"pick_contact_activity_toolbar"}, new int[]{1}, new int[]{R.layout.pick_contact_activity_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerViewPkc, 2);
    }

    public long mDirtyFlags = -1L;

    public ContactListBinding(View view) {
        final Object[] result = f_2.e0(view, 3, sIncludes, sViewsWithIds);
        final Object toolbarView = result[1];
        final RecyclerView recyclerViewPkc = (RecyclerView) result[2];
        // Slot 1 holds a binding object rather than a view, which is why it is cast to
        // ToolbarBaseBinding.
        super(null, view, recyclerViewPkc, (ToolbarBaseBinding) toolbarView
        );
        final ConstraintLayout root = (ConstraintLayout) result[0];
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
            mDirtyFlags = 0L;
        }
        // toolbar must be non-null in Y, b0 and c0, because only the constructor checks it.
        toolbar.Z();
    }

    @Override
    public final boolean b0() {
        synchronized (this) {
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
            // The own dirty value is 4. The toolbar is reset too, so both are dirty before f0
            // runs.
            mDirtyFlags = 4L;
        }
        toolbar.c0();
        f0();
    }

}
