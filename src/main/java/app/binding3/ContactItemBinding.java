/*
 * Binds one contact row: setModel stores a ContactModel, sets dirty bit 1 and requests a rebind.
 * executeBindings then copies the model's name, number and type into three text views. Bit 1 and
 * the bit 2 set by invalidateAll share one mask, so either of them rewrites all three texts. The
 * layout has no id-mapped views.
 */
package app.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.contact.ContactModel;
import in.elrerel.quarinix.BR;
import in.elrerel.quarinix.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ContactItemBinding extends ContactItemBaseBinding {

    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 2.
     */
    public long mDirtyFlags = -1L;

    public ContactItemBinding(View view) {
        // The count of 4 covers the root in slot 0 and the texts in slots 1 to 3. The two null
        // tables mean there are no includes and no id lookups.
        this(view, mapBindings(null, view, 4, null, null));
    }

    private ContactItemBinding(View view, Object[] result) {
        super(null, view,
                (TextView) result[1],
                (TextView) result[2],
                (TextView) result[3]
        );
        final ConstraintLayout root = (ConstraintLayout) result[0];
        // After mapping, the tags of the root and the three bound text views are cleared.
        root.setTag(null);
        contactNameText.setTag(null);
        contactNumberText.setTag(null);
        contactTypeText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public void setModel(ContactModel model) {
        this.model = model;
        synchronized (this) {
            // ORing keeps a pending 2, for example 2 | 1 = 3, which mask 3 still matches in a
            // single pass.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id is ignored with false. A value that is not a ContactModel makes
        // the cast below throw.
        if (BR.model != variableId) {
            return false;
        }
        setModel((ContactModel) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        String modelContactName = null;
        String modelContactNumber = null;
        String modelContactType = null;
        // Reading and clearing the flags in one locked step means a setModel that arrives during
        // the pass sets a fresh bit and triggers another rebind.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        final ContactModel model = this.model;

        // Mask 3 includes the value 2 set by invalidateAll, so the first bind writes all three texts. A null
        // model writes null to each of them.
        if ((dirtyFlags & 3L) != 0L) {
            if (model != null) {
                 modelContactType = model.getContactType();
                 modelContactName = model.getContactName();
                 modelContactNumber = model.getContactNumber();
            }
        }
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.contactNameText, modelContactName);
            TextViewBindingAdapter.setText(this.contactNumberText, modelContactNumber);
            TextViewBindingAdapter.setText(this.contactTypeText, modelContactType);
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
            // Value 2 falls inside mask 3, so the next executeBindings rewrites every text.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

}
