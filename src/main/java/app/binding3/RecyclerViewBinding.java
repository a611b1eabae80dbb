package app.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import in.elrerel.quarinix.R;

public final class RecyclerViewBinding extends RecyclerLayoutBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        viewIds.put(R.id.recyclerView, 1);
    }

    public RecyclerViewBinding(View view) {
        // Two slots: slot 0 is the root ConstraintLayout and slot 1 the RecyclerView registered in
        // viewIds.
        this(view, androidx.databinding.f_2.e0(view, 2, null, viewIds));
    }

    @Override
    public final void Y() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean b0() {
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void c0() {
        synchronized(this) {
            this.dirtyFlags = 1;
        }
        f0();
    }

    private RecyclerViewBinding(View view, Object[] objArr) {
        super((Object)null, view, (RecyclerView)objArr[1]);
        ((ConstraintLayout)objArr[0]).setTag((Object)null);
        // The binding is stored on the view under R.id.dataBinding and can be read back with
        // getTag.
        view.setTag(R.id.dataBinding, this);
        c0();
    }
}
