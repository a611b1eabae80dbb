/*
 * Binds fragment_record the same way as the other variable-free bindings. mapBindings fills a
 * two-slot array, with the root at 0 and the list at 1. The dirty flag only tracks whether the
 * empty binding pass has run.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.elrerel.quarinix.R;

/**
 * Binding of fragment_record: the root and the list. The layout has no variables.
 */
public final class RecordFragmentBinding extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 must agree with the bindings[1] read in the constructor.
        sViewsWithIds.put(R.id.recyclerView, 1);
    }

    public final RecyclerView recyclerView;
    public long mDirtyFlags = -1L;

    public RecordFragmentBinding(View view) {
        // Two slots: the root plus the single id in sViewsWithIds.
        this(view, mapBindings(null, view, 2, null, sViewsWithIds));
    }

    private RecordFragmentBinding(View view, Object[] bindings) {
        super(null, view, 0);
        this.recyclerView = (RecyclerView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Sets the flag to 1 and asks for a rebind, and the rebind's executeBindings resets it to
        // 0.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, as the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
