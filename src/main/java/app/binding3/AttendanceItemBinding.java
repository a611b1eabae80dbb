package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.f_2;

import app.model.AttendanceModel;
import in.elrerel.quarinix.R;
import in.elrerel.mygym.ui.views.CircularImageView;
import util.BindingUtils;

public final class AttendanceItemBinding extends AttendanceItemBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 3 (name, check-in and check-out text) have no id entry. Slots 4 to 12 are
        // id-mapped, and the root sits at 0, giving 13 slots in total.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 4);
        sViewsWithIds.put(R.id.profile_image, 5);
        sViewsWithIds.put(R.id.recordInTimeLayout, 6);
        sViewsWithIds.put(R.id.recordOutTimeLayout, 7);
        sViewsWithIds.put(R.id.checkBoxLayout, 8);
        sViewsWithIds.put(R.id.checkBoxInLayout, 9);
        sViewsWithIds.put(R.id.cbAttendanceIn, 10);
        sViewsWithIds.put(R.id.checkBoxOutLayout, 11);
        sViewsWithIds.put(R.id.cbAttendanceOut, 12);
    }

    public long mDirtyFlags = -1L;

    public AttendanceItemBinding(View view) {
        final Object[] result = f_2.e0(view, 13, null, sViewsWithIds);
        final CardView cardView = (CardView) result[4];
        final CheckBox cbAttendanceIn = (CheckBox) result[10];
        final CheckBox cbAttendanceOut = (CheckBox) result[12];
        final LinearLayout checkBoxInLayout = (LinearLayout) result[9];
        final LinearLayout checkBoxLayout = (LinearLayout) result[8];
        final LinearLayout checkBoxOutLayout = (LinearLayout) result[11];
        // The order matters: result[2] is the check-in text, result[1] the name and result[3] the
        // check-out text, following the base constructor's parameter order.
        super(null, view,
                cbAttendanceIn,
                cbAttendanceOut,
                checkBoxInLayout,
                checkBoxLayout,
                (CircularImageView) result[5],
                (LinearLayout) result[6],
                (LinearLayout) result[7],
                (TextView) result[2],
                (TextView) result[1],
                (TextView) result[3]
        );
        final LinearLayout root = (LinearLayout) result[0];
        root.setTag(null);
        checkInTimeText.setTag(null);
        nameText.setTag(null);
        checkOutTimeText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        c0();
    }

    @Override
    public final void Y() {
        long dirtyFlags = 0;
        String textViewCheckInTimeAndroidTextNativeString = null;
        String modelName = null;
        String modelCheckInTime = null;
        String modelCheckOutTime = null;
        // The flags are read and zeroed in one locked step. A change flagged while this pass runs
        // therefore survives for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        final AttendanceModel model = this.model;

        // Mask 3 covers the flag values 1 and 2. c0 sets 2, so the first pass always writes all
        // three texts.
        if ((dirtyFlags & 3L) != 0L) {
            // With a null model all three strings stay null, and null is what reaches setText.
            if (model != null) {
                 modelCheckInTime = model.getCheckInTime();
                 modelCheckOutTime = model.getCheckOutTime();
                 modelName = model.getName();
            }
            if ((dirtyFlags & 3L) != 0) {

                textViewCheckInTimeAndroidTextNativeString = modelCheckInTime;
            }
        }
        if ((dirtyFlags & 3L) != 0L) {
            BindingUtils.setText(this.checkInTimeText, textViewCheckInTimeAndroidTextNativeString);
            BindingUtils.setText(this.nameText, modelName);
            BindingUtils.setText(this.checkOutTimeText, modelCheckOutTime);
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
            mDirtyFlags = 2L;
        }
        f0();
    }

}
