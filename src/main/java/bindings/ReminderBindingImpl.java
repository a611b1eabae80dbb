/*
 * Data binding for the reminder form. It copies a ReminderModel's title, description, and start
 * and end dates and times into six text fields, and copies each field's edits back into the model.
 * A dirty mask drives the work: bit 1 means the model was replaced, and bit 2 means a full pass,
 * which also attaches the text watchers. setReminderModel and invalidateAll set bits and request a
 * rebind, and executeBindings later reads and clears the bits in one synchronized step.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.binding3.ReminderBinding;
import app.binding3.ToolbarBinding;
import app.model.ReminderModel;
import in.elrerel.quarinix.BR;
import in.elrerel.quarinix.R;

public final class ReminderBindingImpl extends ReminderBinding {

    /**
     * Slots 7 to 14. Slot 0 is the root and slots 1 to 6 the title, description, start date, start
     * time, end date and end time fields.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.reminderToolbar, 7);
        sViewsWithIds.put(R.id.titleLayout, 8);
        sViewsWithIds.put(R.id.descriptionLayout, 9);
        sViewsWithIds.put(R.id.startDateLayout, 10);
        sViewsWithIds.put(R.id.startTimeLayout, 11);
        sViewsWithIds.put(R.id.endDateLayout, 12);
        sViewsWithIds.put(R.id.endTimeLayout, 13);
        sViewsWithIds.put(R.id.saveButton, 14);
    }

    // Each one copies its field's text into the model, when a model is bound.
    public final InverseBindingListener titleWatcher = () -> { if (reminderModel != null) reminderModel.setTitle(TextViewBindingAdapter.getTextString(titleText)); };
    public final InverseBindingListener descriptionWatcher = () -> { if (reminderModel != null) reminderModel.setDescription(TextViewBindingAdapter.getTextString(descriptionText)); };
    public final InverseBindingListener startDateWatcher = () -> { if (reminderModel != null) reminderModel.setStartDate(TextViewBindingAdapter.getTextString(startDateView)); };
    public final InverseBindingListener startTimeWatcher = () -> { if (reminderModel != null) reminderModel.setStartTime(TextViewBindingAdapter.getTextString(startTimeView)); };
    public final InverseBindingListener endDateWatcher = () -> { if (reminderModel != null) reminderModel.setEndDate(TextViewBindingAdapter.getTextString(endDateView)); };
    public final InverseBindingListener endTimeWatcher = () -> { if (reminderModel != null) reminderModel.setEndTime(TextViewBindingAdapter.getTextString(endTimeView)); };
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces it with 2 before any
     * pass runs.
     */
    public long dirtyFlags = -1L;

    public ReminderBindingImpl(View root) {
        // mapBindings fills 15 slots from the root view. Tagged views take slots 0 to 6, and the
        // ids listed above take slots 7 to 14.
        this(root, mapBindings(null, root, 15, null, sViewsWithIds));
    }

    private ReminderBindingImpl(View root, Object[] bindings) {
        // Slot 7 is an included toolbar, so it is wrapped with ToolbarBinding.bind instead of
        // being cast.
        super(null, root, ToolbarBinding.bind((View) bindings[7]), (TextInputEditText) bindings[1],
                (TextInputEditText) bindings[2], (TextInputEditText) bindings[3], (TextInputEditText) bindings[4],
                (TextInputEditText) bindings[5], (TextInputEditText) bindings[6], (TextInputLayout) bindings[8],
                (TextInputLayout) bindings[9], (TextInputLayout) bindings[10], (TextInputLayout) bindings[11],
                (TextInputLayout) bindings[12], (TextInputLayout) bindings[13], (Button) bindings[14]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root and the six fields lose the tags that were used for mapping.
        for (int i = 1; i <= 6; i++) {
            ((View) bindings[i]).setTag(null);
        }
        // The binding is stored on the root under R.id.dataBinding, so the root view leads back to
        // it.
        root.setTag(R.id.dataBinding, this);
        // Sets bit 2, so the first pass both fills the fields and attaches the watchers.
        invalidateAll();
    }

    @Override
    public void setReminderModel(ReminderModel reminderModel) {
        this.reminderModel = reminderModel;
        synchronized (this) {
            // Sets bit 1 only, so the next pass refills the fields and keeps the watchers already
            // attached. The bit is set under the lock, so a pass that is clearing the mask cannot
            // lose it.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.reminderModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id is not part of this layout, and false tells the caller that
        // nothing was set.
        if (BR.reminderModel != variableId) {
            return false;
        }
        setReminderModel((ReminderModel) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The model is not observed. Changes inside it, including those the watchers make, never
        // mark this binding dirty; only a new model or invalidateAll does.
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // The mask is taken and cleared together, so a bit set while this pass runs starts
            // another pass.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        ReminderModel model = this.reminderModel;
        // Either bit refills all six fields, and a null model sets null text in each one. Example:
        // a new model set before the first pass gives mask 3, so both blocks run. A later new
        // model alone gives mask 1, so only this block runs.
        if ((flags & 3L) != 0L) {
            TextViewBindingAdapter.setText(titleText, model != null ? model.getTitle() : null);
            TextViewBindingAdapter.setText(descriptionText, model != null ? model.getDescription() : null);
            TextViewBindingAdapter.setText(startDateView, model != null ? model.getStartDate() : null);
            TextViewBindingAdapter.setText(startTimeView, model != null ? model.getStartTime() : null);
            TextViewBindingAdapter.setText(endDateView, model != null ? model.getEndDate() : null);
            TextViewBindingAdapter.setText(endTimeView, model != null ? model.getEndTime() : null);
        }
        // The watchers are attached once, on the first pass.
        if ((flags & 2L) != 0L) {
            // The three nulls leave the before, on and after hooks empty. The watcher is passed as
            // the text-change listener that two-way binding calls.
            TextViewBindingAdapter.setTextWatcher(titleText, null, null, null, titleWatcher);
            TextViewBindingAdapter.setTextWatcher(descriptionText, null, null, null, descriptionWatcher);
            TextViewBindingAdapter.setTextWatcher(startDateView, null, null, null, startDateWatcher);
            TextViewBindingAdapter.setTextWatcher(startTimeView, null, null, null, startTimeWatcher);
            TextViewBindingAdapter.setTextWatcher(endDateView, null, null, null, endDateWatcher);
            TextViewBindingAdapter.setTextWatcher(endTimeView, null, null, null, endTimeWatcher);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, meaning a pass is still owed.
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because the full pass covers everything bit 1 would, so
            // the mask becomes exactly 2.
            dirtyFlags = 2L;
        }
        requestRebind();
    }
}
