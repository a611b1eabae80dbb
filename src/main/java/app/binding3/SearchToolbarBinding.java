package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.f_2;

import prisavio.ActionBarBinding;
import in.elrerel.quarinix.R;

public final class SearchToolbarBinding extends ToolbarBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Four slots: the root at 0, the search view at 1, the back button at 2 and the title at
        // 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.searchView, 1);
        sViewsWithIds.put(R.id.backButton, 2);
        sViewsWithIds.put(R.id.TitleTextView, 3);
    }

    public long mDirtyFlags = -1L;

    public SearchToolbarBinding(View view) {
        final Object[] result = f_2.e0(view, 4, null, sViewsWithIds);
        final RelativeLayout root = (RelativeLayout) result[0];
        final Object searchView = result[1];
        // The search view is wrapped by ActionBarBinding.bind only when present. Otherwise toolbar
        // stays null.
        final ActionBarBinding toolbar = searchView != null ? ActionBarBinding.bind((View) searchView) : null;
        final AppCompatTextView titleTextView = (AppCompatTextView) result[3];
        final AppCompatImageView backButton = (AppCompatImageView) result[2];
        super(null, view, backButton, toolbar
        );
        root.setTag(null);
        view.setTag(R.id.dataBinding, this);
        c0();
    }

    @Override
    public final void Y() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean b0() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void c0() {
        synchronized (this) {
            // Dirty value 2. Y clears it without writing to any view.
            mDirtyFlags = 2L;
        }
        f0();
    }
}
