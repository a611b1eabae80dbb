/*
 * Maps the template list layout into three slots, hands the recycler view and the toolbar binding
 * to the superclass, and tracks only a pending-rebind bit, because no variable is ever accepted.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import in.elrerel.quarinix.R;

/**
 * The layout has no bound variables, so executeBindings() only clears the pending bits.
 */
public final class TemplateMessagesBindingImpl extends TemplateMessagesBinding {

    /**
     * Slot 1 is the toolbar include and slot 2 the recycler; slot 0 is the root, which is why
     * mapBindings is given a count of 3.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.templateMessagesToolbar, 1);
        sViewsWithIds.put(R.id.recyclerViewTemplateM, 2);
    }
    // dirty flag
    public long mDirtyFlags = -1L;

    public TemplateMessagesBindingImpl(View root) {
        this(root, mapBindings(null, root, 3, null, sViewsWithIds));
    }
    private TemplateMessagesBindingImpl(View root, Object[] bindings) {
        // The toolbar is bound only when slot 1 was found; otherwise toolbar stays null.
        super(null, root
            , (RecyclerView) bindings[2]
            , bindings[1] != null ? ToolbarBinding.bind((View) bindings[1]) : null
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable ID is rejected, so setVariable calls on this binding change nothing.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // This is the only bit this class ever sets. hasPendingBindings() reports it until the next executeBindings().
            mDirtyFlags = 0x1L;
        }
        super.requestRebind();
    }
}
