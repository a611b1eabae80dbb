/*
 * Finds the views of the template chooser through the data-binding library's mapBindings and keeps
 * them as final fields. The layout has no variables, so the binding pass only clears the dirty
 * flag. invalidateAll sets that flag at construction, and hasPendingBindings reads it to tell
 * whether a rebind is still due.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.elrerel.quarinix.R;

/**
 * Binding of fragment_message_choose: the list-state views, the template list and the two
 * buttons. The layout has no variables.
 */
public final class MessageChooseFragmentBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the array mapBindings fills. Slot 0 is kept for the root,
     * so these start at 1.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.includedLayouts, 1);
        sViewsWithIds.put(R.id.templateList, 2);
        sViewsWithIds.put(R.id.cancelButton, 3);
        sViewsWithIds.put(R.id.confirmButton, 4);
    }

    public final ListStates includedLayouts;
    public final RecyclerView templateList;
    public final Button cancelButton;
    public final Button confirmButton;
    /**
     * Stays -1 until the constructor's invalidateAll sets it to 1, and executeBindings brings it
     * to 0. Every access holds this binding's lock.
     */
    public long mDirtyFlags = -1L;

    /**
     * The header, footer, progress and empty views of the list.
     */
    public static final class ListStates {
        public final View headerView;
        public final View footerView;
        public final View progressView;
        public final View emptyView;

        /**
         * root is the included layout's root. A child id missing under it leaves that field null.
         */
        ListStates(View root) {
            headerView = root.findViewById(R.id.headerView);
            footerView = root.findViewById(R.id.footerView);
            progressView = root.findViewById(R.id.progressView);
            emptyView = root.findViewById(R.id.emptyView);
        }
    }

    public MessageChooseFragmentBinding(View view) {
        // Five slots: the root at 0 and the four ids of sViewsWithIds at 1 to 4.
        this(view, mapBindings(null, view, 5, null, sViewsWithIds));
    }

    private MessageChooseFragmentBinding(View view, Object[] bindings) {
        super(null, view, 0);
        this.includedLayouts = new ListStates((View) bindings[1]);
        this.templateList = (RecyclerView) bindings[2];
        this.cancelButton = (Button) bindings[3];
        this.confirmButton = (Button) bindings[4];
        ((LinearLayout) bindings[0]).setTag(null);
        // Stored under the dataBinding tag so the library can get this binding back from its view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is refused.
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
