/*
 * Declares the abstract data-binding holder for the attendance screen. It keeps final references
 * to two image buttons, the title text, three tab radio buttons, the search icon and row, the
 * header icon, the root constraint layout and an included action-bar binding. It also has a
 * mutable presenter slot. A generated subclass supplies every view from its mapped array and fills
 * presenter. Click and checked-change listeners later reach back through these fields to toggle
 * visibility and tab state.
 */
package app.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.attendance.AttendanceViewModel;
import prisavio.ActionBarBinding;

public abstract class AttendanceBinding2 extends androidx.databinding.ViewDataBinding {
    /**
     * Not assigned by this constructor; the subclass setter writes it, and each rebind reads it to
     * wire the listeners.
     */
    public AttendanceViewModel presenter;
    public final AppCompatImageView backButton;
    public final AppCompatImageView actionButton;
    public final AppCompatTextView titleText;
    public final RadioButton radioDetailsTab;
    public final RadioButton radioListTab;
    public final RadioButton radioSummaryTab;
    public final ImageView searchToggleIcon;
    public final ActionBarBinding toolbar;
    public final LinearLayout searchLayout;
    public final ImageView headerIcon;
    public final ConstraintLayout rootLayout;

    public AttendanceBinding2(Object obj, View root, AppCompatImageView backButton, AppCompatImageView actionButton, AppCompatTextView titleText,
            RadioButton radioDetailsTab, RadioButton radioListTab, RadioButton radioSummaryTab, 
            ImageView searchToggleIcon, ActionBarBinding toolbar, LinearLayout searchLayout,
            ImageView headerIcon, ConstraintLayout rootLayout) {
        // Zero tells the base class that no observable fields are tracked, so only explicit setter
        // calls or invalidation cause a rebind.
        super(obj, root, 0);
        this.backButton = backButton;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.radioDetailsTab = radioDetailsTab;
        this.radioListTab = radioListTab;
        this.radioSummaryTab = radioSummaryTab;
        this.searchToggleIcon = searchToggleIcon;
        this.toolbar = toolbar;
        this.searchLayout = searchLayout;
        this.headerIcon = headerIcon;
        this.rootLayout = rootLayout;
    }
}
