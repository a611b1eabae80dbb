/*
 * Data binding for a ConstraintLayout root holding a TextView, a plain view and a RecyclerView; it
 * declares no variables, so binding work amounts to setting and clearing a dirty flag.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import in.elrerel.quarinix.R;

public final class TimingsBinding extends RecyclerListBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * -1 is non-zero, so hasPendingBindings reports true from construction until executeBindings
     * sets 0.
     */
    public long dirtyFlags = -1;

    static {
        // Ids map to slots 1 to 3 and the private constructor reads those positions, so both must
        // change together; slot 0 is the root.
        viewIds.put(R.id.textView9, 1);
        viewIds.put(R.id.view5, 2);
        viewIds.put(R.id.recyclerView, 3);
    }

    public TimingsBinding(View view) {
        // Four slots: the root plus three mapped ids.
        this(view, mapBindings(null, view, 4, null, viewIds));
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

    private TimingsBinding(View view, Object[] objArr) {
        // Only the RecyclerView in slot 3 is handed to the superclass and kept as a field.
        super((Object)null, view, (RecyclerView)objArr[3]);
        TextView textView = (TextView)objArr[1];
        View view2 = (View)objArr[2];
        ((ConstraintLayout)objArr[0]).setTag((Object)null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
}
