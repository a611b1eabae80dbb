package app.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.u4_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.f_2;

import prisavio.IncludedLayouts;
import in.elrerel.quarinix.R;

public final class MemberIdCardBinding extends CheckBoxBaseBinding {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Four slots: the root at 0, the toolbar view at 1, the included id card binding at 2 and
        // the logo checkbox at 3.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"content_member_id_card"}, new int[]{2}, new int[]{R.layout.content_member_id_card});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.createIdToolbar, 1);
        sViewsWithIds.put(R.id.cb_add_logo, 3);
    }

    public long mDirtyFlags = -1L;

    public MemberIdCardBinding(View view) {
        final Object[] bindings = f_2.e0(view, 4, sIncludes, sViewsWithIds);
        final Object checkBoxView = bindings[3];
        final Object toolbarView = bindings[1];
        // The toolbar view goes through u4_2.a only when it is present, and null is passed
        // otherwise.
        super(null, view, (AppCompatCheckBox) checkBoxView
                , toolbarView != null ? u4_2.a((View) toolbarView) : null
                , (MemberCardBinding) bindings[2]
        );
        final ConstraintLayout root = (ConstraintLayout) bindings[0];
        root.setTag(null);
        // Links the included id card binding back to this container.
        f_2 firstBinding = idCard;
        if (firstBinding != null) {
            firstBinding.l = this;
        }
        view.setTag(R.id.dataBinding, this);
        c0();
    }

    @Override
    public final void Y() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // idCard is dereferenced without a check in Y, b0 and c0, so it must be non-null after
        // construction.
        idCard.Z();
    }

    @Override
    public final boolean b0() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (idCard.b0()) {
            return true;
        }
        return false;
    }

    @Override
    public final void c0() {
        synchronized (this) {
            // This binding's own dirty value is 2. The included id card is reset too.
            mDirtyFlags = 2L;
        }
        idCard.c0();
        f0();
    }
}
