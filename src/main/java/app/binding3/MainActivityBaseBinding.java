/*
 * Holds five views of the main screen as plain View fields for a concrete subclass to supply. The
 * 0 passed to ViewDataBinding means no observable local fields are tracked. The constructor stores
 * each view exactly as it is given.
 */
package app.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class MainActivityBaseBinding extends ViewDataBinding {

    public final View collectionView;
    public final View dashboardView;
    public final View gymView;
    public final View membersView;
    public final View trainersView;

    public MainActivityBaseBinding(Object component, View view, View collectionView, View dashboardView, View gymView, View membersView, View trainersView) {
        super(component, view, 0);
        this.collectionView = collectionView;
        this.dashboardView = dashboardView;
        this.gymView = gymView;
        this.membersView = membersView;
        this.trainersView = trainersView;
    }
}
