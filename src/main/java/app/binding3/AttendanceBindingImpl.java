/*
 * Binds the attendance layout to an AttendanceViewModel by attaching click and checked-change
 * listeners that forward to it. The constructor maps the inflated view tree into a fixed array,
 * hands the typed views to the superclass, clears their binding tags and queues a full rebind.
 * setPresenter or invalidateAll raises a dirty bit. executeBindings then takes and clears the bits
 * under the lock, creates each of eight listener objects on first need, points them at the current
 * presenter and installs them. A null presenter installs null listeners instead.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.attendance.AttendanceViewModel;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import prisavio.ActionBarBinding;
import in.elrerel.quarinix.BR;
import in.elrerel.quarinix.R;

public final class AttendanceBindingImpl extends AttendanceBinding2 {

    /**
     * Slots 10 to 13 hold views located by ID; slots 0 to 9 hold the root and the views with
     * bindings, which mapBindings finds without this table.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.searchView, 10);
        sViewsWithIds.put(R.id.TitleTextView, 11);
        sViewsWithIds.put(R.id.dateTextViewLayout, 12);
        sViewsWithIds.put(R.id.linearLayout3, 13);
    }
    // listeners, created on first bind with a presenter
    public AttendanceClickListener actionClickListener;
    public AttendanceCheckListener filterCheckListener;
    public AttendanceClickListener searchToggleListener;
    public AttendanceClickListener backClickListener;
    public AttendanceCheckListener summaryCheckListener;
    public AttendanceClickListener dateClickListener;
    public AttendanceClickListener noOpClickListener;
    public AttendanceCheckListener listCheckListener;
    // dirty flag
    public long mDirtyFlags = -1L;

    public AttendanceBindingImpl(View root) {
        this(root, mapBindings(null, root, 14, null, sViewsWithIds));
    }
    private AttendanceBindingImpl(View root, Object[] bindings) {
        // The slot order differs from the parameter order: for example, slot 4 becomes backButton
        // and slot 1 becomes actionButton. Slot 10, the search view ID, is wrapped in an
        // ActionBarBinding only when it was found; otherwise toolbar is null.
        super(null, root
            , (AppCompatImageView) bindings[4]
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[5]
            , (RadioButton) bindings[8]
            , (RadioButton) bindings[9]
            , (RadioButton) bindings[7]
            , (ImageView) bindings[2]
            , bindings[10] != null ? ActionBarBinding.bind((View) bindings[10]) : null
            , (LinearLayout) bindings[6]
            , (ImageView) bindings[3]
            , (ConstraintLayout) bindings[0]
            );
        AppCompatTextView titleTextView = (AppCompatTextView) bindings[11];
        LinearLayout dateTextViewLayout = (LinearLayout) bindings[12];
        LinearLayout linearLayout3 = (LinearLayout) bindings[13];
        // Clears the binding tags that were used to find these views; the root then stores this
        // binding under R.id.dataBinding so it can be looked up from the view.
        this.backButton.setTag(null);
        this.actionButton.setTag(null);
        this.titleText.setTag(null);
        this.radioDetailsTab.setTag(null);
        this.radioListTab.setTag(null);
        this.radioSummaryTab.setTag(null);
        this.searchToggleIcon.setTag(null);
        this.searchLayout.setTag(null);
        this.headerIcon.setTag(null);
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Field initialisation sets every dirty bit; this call narrows the flags to 0x2 and
        // requests a rebind. The first executeBindings therefore installs listeners, null ones if
        // no presenter has arrived, before any setter runs.
        invalidateAll();
    }

    /**
     * Stores the presenter and raises bit 0x1 under the same lock executeBindings uses, then
     * notifies BR.presenter observers and asks for a rebind. The listeners are repointed only when
     * that rebind actually runs.
     */
    public void setPresenter(AttendanceViewModel presenter) {
        this.presenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the presenter variable is accepted; any other ID returns false so the caller knows
        // it was not handled here.
        if (BR.presenter != variableId) {
            return false;
        }
        setPresenter((AttendanceViewModel) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a setter that runs during the
        // rest of this method raises fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AttendanceViewModel presenter = this.presenter;
        // Either bit counts as a presenter change. 0x2 comes from invalidateAll(), and 0x1 is not set in this
        // class.
        long presenterDirty = dirtyFlags & 0x3L;
        AttendanceClickListener actionListener;
        AttendanceCheckListener filterListener;
        AttendanceClickListener searchToggle;
        AttendanceClickListener backListener;
        AttendanceCheckListener summaryListener;
        AttendanceClickListener dateListener;
        AttendanceClickListener noOpListener;
        AttendanceCheckListener listListener;

        // Example: flags 0x2 from construction plus 0x1 from setPresenter give presenterDirty 0x3.
        // With a non-null presenter, each cached listener is created if still null and its
        // presenter is replaced, so views keep the same listener objects across rebinds.
        if (presenterDirty != 0 && presenter != null) {
            actionListener = actionClickListener;
            if (actionListener == null) {
                actionListener = new AttendanceClickListener(4);
                actionClickListener = actionListener;
            }
            actionListener.presenter = presenter;
            filterListener = filterCheckListener;
            if (filterListener == null) {
                filterListener = new AttendanceCheckListener(2);
                filterCheckListener = filterListener;
            }
            filterListener.presenter = presenter;
            searchToggle = searchToggleListener;
            if (searchToggle == null) {
                searchToggle = new AttendanceClickListener(0);
                searchToggleListener = searchToggle;
            }
            searchToggle.presenter = presenter;
            backListener = backClickListener;
            if (backListener == null) {
                backListener = new AttendanceClickListener(1);
                backClickListener = backListener;
            }
            backListener.presenter = presenter;
            summaryListener = summaryCheckListener;
            if (summaryListener == null) {
                summaryListener = new AttendanceCheckListener(0);
                summaryCheckListener = summaryListener;
            }
            summaryListener.presenter = presenter;
            dateListener = dateClickListener;
            if (dateListener == null) {
                dateListener = new AttendanceClickListener(2);
                dateClickListener = dateListener;
            }
            dateListener.presenter = presenter;
            noOpListener = noOpClickListener;
            if (noOpListener == null) {
                noOpListener = new AttendanceClickListener(3);
                noOpClickListener = noOpListener;
            }
            noOpListener.presenter = presenter;
            listListener = listCheckListener;
            if (listListener == null) {
                listListener = new AttendanceCheckListener(1);
                listCheckListener = listListener;
            }
            listListener.presenter = presenter;
        } else {
            actionListener = null;
            filterListener = null;
            noOpListener = null;
            searchToggle = null;
            dateListener = null;
            backListener = null;
            summaryListener = null;
            listListener = null;
        }

        // Install map: backButton gets click action 3, actionButton gets action 1, titleText gets
        // action 2, searchToggleIcon gets action 0 and headerIcon gets action 4. radioDetailsTab
        // gets checked action 2, radioListTab gets 1 and radioSummaryTab gets 0.
        if (presenterDirty != 0) {
            this.backButton.setOnClickListener(noOpListener);
            this.actionButton.setOnClickListener(backListener);
            this.titleText.setOnClickListener(dateListener);
            // With a null attribute-change listener, the adapter sets the checked-change listener
            // directly on the button, and a null listener removes the previous one.
            CompoundButtonBindingAdapter.setListeners(this.radioDetailsTab, filterListener, null);
            CompoundButtonBindingAdapter.setListeners(this.radioListTab, listListener, null);
            CompoundButtonBindingAdapter.setListeners(this.radioSummaryTab, summaryListener, null);
            this.searchToggleIcon.setOnClickListener(searchToggle);
            this.headerIcon.setOnClickListener(actionListener);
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
            // Assigns rather than ORs, so a pending 0x1 is dropped; executeBindings treats 0x2
            // alone as a full presenter rebind.
            mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }
}
