/*
 * Binds one attendance row: setModel stores an AttendanceModel, sets dirty bit 1 and requests a
 * rebind. executeBindings then copies the model's name, check-in time and check-out time into
 * three text views. invalidateAll sets bit 2 instead, and both bits fall under the same mask, so
 * either one rewrites all three texts. The checkboxes, layouts and profile image are only located,
 * and nothing is bound to them.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.model.AttendanceModel;
import in.elrerel.quarinix.BR;
import in.elrerel.quarinix.R;
import in.elrerel.mygym.ui.views.CircularImageView;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class AttendanceItemBinding extends AttendanceItemBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Id-mapped views take slots 4 to 12. Slots 1 to 3 are the bound text views, which are not
        // listed here, and slot 0 is the root, giving the count of 13.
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

    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 2.
     */
    public long mDirtyFlags = -1L;

    public AttendanceItemBinding(View view) {
        this(view, mapBindings(null, view, 13, null, sViewsWithIds));
    }

    private AttendanceItemBinding(View view, Object[] result) {
        // Slot order differs from the superclass parameter order. For example, slot 10 is the in
        // checkbox, slot 1 the name text and slot 2 the check-in time.
        super(null, view,
                (CheckBox) result[10],
                (CheckBox) result[12],
                (LinearLayout) result[9],
                (LinearLayout) result[8],
                (CircularImageView) result[5],
                (LinearLayout) result[6],
                (LinearLayout) result[7],
                (TextView) result[2],
                (TextView) result[1],
                (TextView) result[3]
        );
        final CardView cardView = (CardView) result[4];
        final LinearLayout checkBoxOutLayout = (LinearLayout) result[11];
        final LinearLayout root = (LinearLayout) result[0];
        root.setTag(null);
        // The text views' tags are cleared once mapBindings has found them.
        checkInTimeText.setTag(null);
        nameText.setTag(null);
        checkOutTimeText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public void setModel(AttendanceModel model) {
        this.model = model;
        synchronized (this) {
            // ORing keeps a pending 2 from invalidateAll, so a model set before the first pass
            // leaves 2 | 1 = 3. Both bits are then handled and cleared in one pass.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.model != variableId) {
            return false;
        }
        // A value that is not an AttendanceModel makes this cast throw ClassCastException.
        setModel((AttendanceModel) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        String textViewCheckInTimeAndroidTextNativeString = null;
        String modelName = null;
        String modelCheckInTime = null;
        String modelCheckOutTime = null;
        // The flags are read and reset in one locked step. A setModel during the pass therefore
        // sets a fresh bit and schedules another rebind rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // The field is read once into a local, so all three getters act on the same object.
        final AttendanceModel model = this.model;

        // Mask 3 covers the flag values 1 and 2. invalidateAll sets 2, so the first pass always writes all
        // three texts.
        if ((dirtyFlags & 3L) != 0L) {
            // With a null model all three strings stay null, and null is written to each text
            // view.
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
            TextViewBindingAdapter.setText(this.checkInTimeText, textViewCheckInTimeAndroidTextNativeString);
            TextViewBindingAdapter.setText(this.nameText, modelName);
            TextViewBindingAdapter.setText(this.checkOutTimeText, modelCheckOutTime);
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
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

}
