/*
 * Binds one template row in both directions. executeBindings copies a TemplateModel's title,
 * message and checked state into the views, and a BindingCallback with id 2 copies the checked
 * state back when it changes. setModel sets dirty bit 1 and invalidateAll sets bit 2. Mask 3
 * triggers the view writes, while bit 2 also installs the listener. The edit and delete image
 * buttons are only located, with no handlers set here.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import app.model.TemplateModel;
import in.elrerel.quarinix.BR;
import in.elrerel.quarinix.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class RadioItemBinding extends RadioItemBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Id-mapped views take slots 4 to 6. The title, the radio button and the message are in
        // slots 1 to 3, and the root is in slot 0, giving the count of 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 4);
        sViewsWithIds.put(R.id.editBtnIV, 5);
        sViewsWithIds.put(R.id.deleteButtonIv, 6);
    }

    /**
     * Created together with this binding, so it already exists when the constructor's
     * invalidateAll leads to the first pass that installs it.
     */
    public final BindingCallback checkedListener = new BindingCallback(this, 2);
    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 2.
     */
    public long mDirtyFlags = -1L;

    public RadioItemBinding(View view) {
        this(view, mapBindings(null, view, 7, null, sViewsWithIds));
    }

    private RadioItemBinding(View view, Object[] result) {
        // Slot 6 is the delete button and slot 5 the edit button, the reverse of their parameter
        // order in the superclass.
        super(null, view, (CardView) result[4], (AppCompatImageView) result[6], (AppCompatImageView) result[5],
                (TextView) result[3], (RadioButton) result[2], (TextView) result[1]
        );
        final LinearLayout root = (LinearLayout) result[0];
        root.setTag(null);
        messageText.setTag(null);
        checkBox.setTag(null);
        titleText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public void setModel(TemplateModel model) {
        this.model = model;
        synchronized (this) {
            // ORing in 1 keeps a pending 2, so the next pass sees 3. That pass both writes the
            // views and installs the listener.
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
        setModel((TemplateModel) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        boolean checkedValue = false;
        long dirtyFlags = 0;
        String textViewMessageAndroidTextNativeString = null;
        String modelMessage = null;
        boolean modelIsChecked = false;
        String modelTitle = null;
        // The flags are read and cleared in one locked step, so a setModel during the pass
        // schedules a new rebind.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        final TemplateModel model = this.model;

        // Mask 3 covers the value 2 from invalidateAll. With a null model both texts get null and the button
        // is set unchecked.
        if ((dirtyFlags & 3L) != 0L) {
            // All three values are taken from the same local copy of the model.
            if (model != null) {
                modelMessage = model.getMessage();
                modelIsChecked = model.isChecked();
                modelTitle = model.getTitle();
            }
            if ((dirtyFlags & 3L) != 0) {

                textViewMessageAndroidTextNativeString = modelMessage;
            }
            if ((dirtyFlags & 3L) != 0) {

                checkedValue = modelIsChecked;
            }
        }
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.messageText, textViewMessageAndroidTextNativeString);
            // setChecked runs only when the state differs. For example, a checked model and an
            // already checked button lead to no call.
            if (this.checkBox.isChecked() != checkedValue) {
                this.checkBox.setChecked(checkedValue);
            }
            TextViewBindingAdapter.setText(this.titleText, modelTitle);
        }
        // Listeners are attached only on a pass carrying flag 2. invalidateAll sets that flag, so the first
        // bind always installs checkedListener.
        if ((dirtyFlags & 2L) != 0L) {
            CompoundButtonBindingAdapter.setListeners(this.checkBox, null, checkedListener);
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
            // The next pass uses bit 2 to rewrite the views and to reinstall checkedListener.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
