/*
 * Binds a screen that combines a toolbar, an add-logo checkbox and an included id card layout,
 * with no variables of its own. The constructor maps four slots and wraps the toolbar view through
 * u4_2.a. It passes the included card binding to the superclass and links it as contained.
 * Rebinding, pending checks and invalidation each act on this binding's flag first and then on the
 * card binding.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.u4_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import in.elrerel.quarinix.R;

public final class MemberIdCardBinding extends CheckBoxBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The card include sits in the root (slot 0) and fills slot 2. The toolbar and the
        // checkbox take slots 1 and 3 by id, giving the count of 4.
        sIncludes.setIncludes(0, new String[]{"content_member_id_card"}, new int[]{2}, new int[]{R.layout.content_member_id_card});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.createIdToolbar, 1);
        sViewsWithIds.put(R.id.cb_add_logo, 3);
    }

    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 2.
     */
    public long mDirtyFlags = -1L;

    public MemberIdCardBinding(View view) {
        this(view, mapBindings(null, view, 4, sIncludes, sViewsWithIds));
    }

    private MemberIdCardBinding(View view, Object[] bindings) {
        super(null, view, (AppCompatCheckBox) bindings[3]
                , bindings[1] != null ? u4_2.a((View) bindings[1]) : null
                , (MemberCardBinding) bindings[2]
        );
        final ConstraintLayout root = (ConstraintLayout) bindings[0];
        root.setTag(null);
        // Links the included id card binding back to this container.
        setContainedBinding(idCard);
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
        // idCard is dereferenced without a check in executeBindings, hasPendingBindings and invalidateAll, so it must be non-null after
        // construction.
        executeBindingsOn(idCard);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (idCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting 2 marks this binding dirty. The card binding is invalidated next, so both
            // are pending before requestRebind runs.
            mDirtyFlags = 2L;
        }
        idCard.invalidateAll();
        requestRebind();
    }
}
