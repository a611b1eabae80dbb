/*
 * Binds a template editor form to a TemplateModel through fields and a setModel inherited from
 * MessageDialogBaseBinding. setModel stores the model and raises bit 0x1, and invalidateAll sets
 * 0x2. executeBindings copies the model's message and title into the two text inputs whenever
 * either bit is set. The two BindingCallback watchers are attached only when bit 0x2 is set, which
 * the constructor's invalidateAll ensures for the first pass.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.model.TemplateModel;
import in.elrerel.quarinix.BR;
import in.elrerel.quarinix.R;

public final class TemplateCreationBindingImpl extends MessageDialogBaseBinding {

    /**
     * Slots 3 to 6 are the toolbar include, both input layouts and the save button, located by ID;
     * slots 1 and 2 are the bound text inputs, and slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.templateCreationToolbar, 3);
        sViewsWithIds.put(R.id.titleInputLayout, 4);
        sViewsWithIds.put(R.id.messageContentInputLayout, 5);
        sViewsWithIds.put(R.id.saveTemplateButton, 6);
    }

    /**
     * Both watchers are created with the binding, so the same instances are reused each time they
     * are attached. The instance built with 0 goes on the message input and the one built with 1
     * on the title input.
     */
    public final BindingCallback messageWatcher = new BindingCallback(this, 0);
    public final BindingCallback titleWatcher = new BindingCallback(this, 1);
    // dirty flag
    public long mDirtyFlags = -1L;

    public TemplateCreationBindingImpl(View root) {
        this(root, mapBindings(null, root, 7, null, sViewsWithIds));
    }
    private TemplateCreationBindingImpl(View root, Object[] bindings) {
        // Slot 3 becomes a ToolbarBinding only when it was found, and ToolbarBinding.bind throws
        // if any of its three children is missing.
        super(null, root
            , (TextInputEditText) bindings[2]
            , (TextInputLayout) bindings[5]
            , (Button) bindings[6]
            , bindings[3] != null ? ToolbarBinding.bind((View) bindings[3]) : null
            , (TextInputEditText) bindings[1]
            , (TextInputLayout) bindings[4]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.editText.setTag(null);
        this.secondEditText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setModel(TemplateModel Model) {
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String modelMessage = null;
        String modelTitle = null;
        TemplateModel Model = this.model;

        // A null model passes null for both texts, which clears the two inputs.
        if ((dirtyFlags & 0x3L) != 0) {
            if (Model != null) {
                modelMessage = Model.getMessage();
                modelTitle = Model.getTitle();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.editText, modelMessage);
            TextViewBindingAdapter.setText(this.secondEditText, modelTitle);
        }
        // Bit 0x1 alone, as from a later setModel, refreshes the text without attaching the
        // watchers again.
        if ((dirtyFlags & 0x2L) != 0) {
            // Watchers are attached only once, on a full rebind
            TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, messageWatcher);
            TextViewBindingAdapter.setTextWatcher(this.secondEditText, null, null, null, titleWatcher);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }
}
