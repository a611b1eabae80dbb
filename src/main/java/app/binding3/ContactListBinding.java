/*
 * Binds a contact picking screen made of an included toolbar layout and a RecyclerView, with no
 * variables of its own. The constructor maps three slots, passes the RecyclerView and the toolbar
 * binding to the superclass, and links the toolbar as a contained binding. Each lifecycle method
 * works on this binding's flags first and then forwards to the toolbar binding, so the toolbar is
 * rebound, checked and invalidated together with this screen.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.elrerel.quarinix.R;

public final class ContactListBinding extends ContactListBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The include sits inside the root (slot 0) and its binding fills slot 1. The RecyclerView
        // is found by id in slot 2, for a total of 3.
        sIncludes.setIncludes(0, new String[]{"pick_contact_activity_toolbar"}, new int[]{1}, new int[]{R.layout.pick_contact_activity_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerViewPkc, 2);
    }

    /**
     * Every bit is set until the constructor's invalidateAll sets 4. executeBindings then resets
     * the value to 0.
     */
    public long mDirtyFlags = -1L;

    public ContactListBinding(View view) {
        this(view, mapBindings(null, view, 3, sIncludes, sViewsWithIds));
    }

    private ContactListBinding(View view, Object[] result) {
        // Slot 2 goes to the RecyclerView and slot 1 to the toolbar binding, the reverse of slot
        // order.
        super(null, view, (RecyclerView) result[2], (ToolbarBaseBinding) result[1]
        );
        final ConstraintLayout root = (ConstraintLayout) result[0];
        root.setTag(null);
        // Links the included toolbar binding back to this container.
        setContainedBinding(toolbar);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused.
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
        // toolbar must be non-null in executeBindings, hasPendingBindings and invalidateAll, because only the constructor checks it.
        executeBindingsOn(toolbar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The own dirty value is 4. The toolbar is reset too, so both are dirty before requestRebind
            // runs.
            mDirtyFlags = 4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

}
