/*
 * Data binding for a toolbar in a RelativeLayout with a search area, back button, title and action
 * button; it has no variables, so its binding work is limited to the dirty flag, and the
 * constructor hands the four views to ToolbarContentBinding.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import prisavio.ActionBarBinding;

import in.elrerel.quarinix.R;

public final class ToolbarSearchBinding extends ToolbarContentBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Starts at -1, so hasPendingBindings reports pending work until executeBindings sets it to 0.
     */
    public long dirtyFlags = -1;

    static {
        // Slots 1 to 4 are the positions the private constructor casts, so renumbering one means
        // updating that call too.
        viewIds.put(R.id.searchView, 1);
        viewIds.put(R.id.backButton, 2);
        viewIds.put(R.id.TitleTextView, 3);
        viewIds.put(R.id.actionButton, 4);
    }

    public ToolbarSearchBinding(View view) {
        // Five slots: the root plus four mapped ids.
        this(view, mapBindings(null, view, 5, null, viewIds));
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
            // Any non-zero value counts as pending for hasPendingBindings.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    private ToolbarSearchBinding(View view, Object[] objArr) {
        // The search area is bound as a nested ActionBarBinding only when slot 1 holds a view;
        // otherwise null is passed.
        super((Object)null, view, (AppCompatTextView)objArr[3], (AppCompatImageView)objArr[2], (AppCompatImageView)objArr[4], objArr[1] != null ? ActionBarBinding.bind((View)objArr[1]) : null);
        ((RelativeLayout)objArr[0]).setTag((Object)null);
        view.setTag(R.id.dataBinding, this);
        // Marks the binding dirty and calls requestRebind once construction is complete.
        invalidateAll();
    }
}
