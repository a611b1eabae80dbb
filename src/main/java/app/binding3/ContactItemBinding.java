package app.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.f_2;

import app.contact.ContactModel;
import in.elrerel.quarinix.R;
import util.BindingUtils;

public final class ContactItemBinding extends ContactItemBaseBinding {

    public long mDirtyFlags = -1L;

    public ContactItemBinding(View view) {
        // No id map is given. Slots 0 to 3 are the root and the three contact text views.
        final Object[] result = f_2.e0(view, 4, null, null);
        super(null, view,
                (TextView) result[1],
                (TextView) result[2],
                (TextView) result[3]
        );
        final ConstraintLayout root = (ConstraintLayout) result[0];
        root.setTag(null);
        contactNameText.setTag(null);
        contactNumberText.setTag(null);
        contactTypeText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        c0();
    }

    @Override
    public final void Y() {
        long dirtyFlags = 0;
        String modelContactName = null;
        String modelContactNumber = null;
        String modelContactType = null;
        // The flags are taken and zeroed under the lock, so an update flagged during this pass is
        // kept for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        final ContactModel model = this.model;

        // Mask 3 includes the value 2 set by c0, so the first bind writes all three texts. A null
        // model writes null to each of them.
        if ((dirtyFlags & 3L) != 0L) {
            if (model != null) {
                 modelContactType = model.getContactType();
                 modelContactName = model.getContactName();
                 modelContactNumber = model.getContactNumber();
            }
        }
        if ((dirtyFlags & 3L) != 0L) {
            BindingUtils.setText(this.contactNameText, modelContactName);
            BindingUtils.setText(this.contactNumberText, modelContactNumber);
            BindingUtils.setText(this.contactTypeText, modelContactType);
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
            // Value 2 falls inside mask 3, so the next Y rewrites every text.
            mDirtyFlags = 2L;
        }
        f0();
    }

}
