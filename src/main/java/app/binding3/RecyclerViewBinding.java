/*
 * Data binding for a ConstraintLayout root holding one RecyclerView, with no variables, so
 * setVariable and onFieldChange always return false and executeBindings only clears the dirty
 * flag.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import in.elrerel.quarinix.R;

public final class RecyclerViewBinding extends RecyclerLayoutBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Starts at -1, so a new binding reports pending work until executeBindings sets 0.
     */
    public long dirtyFlags = -1;

    static {
        // The recyclerView id maps to slot 1, which the private constructor reads; slot 0 is taken
        // as the root.
        viewIds.put(R.id.recyclerView, 1);
    }

    public RecyclerViewBinding(View view) {
        // Two slots cover the root plus the one mapped id.
        this(view, mapBindings(null, view, 2, null, viewIds));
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
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    private RecyclerViewBinding(View view, Object[] objArr) {
        super((Object)null, view, (RecyclerView)objArr[1]);
        ((ConstraintLayout)objArr[0]).setTag((Object)null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
}
