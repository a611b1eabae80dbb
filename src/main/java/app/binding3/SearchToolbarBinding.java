/*
 * Binds a search toolbar layout with no variables. It locates a search view, a back button and a
 * title, and tracks one dirty flag that executeBindings clears. The constructor passes the back
 * button and an ActionBarBinding built from the search view to the superclass. It then marks
 * itself dirty and requests a rebind.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import prisavio.ActionBarBinding;
import in.elrerel.quarinix.R;

public final class SearchToolbarBinding extends ToolbarBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 3 are the search view, the back button and the title. With the root at 0, the
        // count is 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.searchView, 1);
        sViewsWithIds.put(R.id.backButton, 2);
        sViewsWithIds.put(R.id.TitleTextView, 3);
    }

    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 2.
     */
    public long mDirtyFlags = -1L;

    public SearchToolbarBinding(View view) {
        this(view, mapBindings(null, view, 4, null, sViewsWithIds));
    }

    private SearchToolbarBinding(View view, Object[] result) {
        // ActionBarBinding.bind runs only if slot 1 holds a view. Otherwise the superclass
        // receives null for the toolbar.
        super(null, view, (AppCompatImageView) result[2], result[1] != null ? ActionBarBinding.bind((View) result[1]) : null
        );
        final RelativeLayout root = (RelativeLayout) result[0];
        // The title view is cast but kept only as a local.
        final AppCompatTextView titleTextView = (AppCompatTextView) result[3];
        root.setTag(null);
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
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Dirty value 2. executeBindings clears it without writing to any view.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
