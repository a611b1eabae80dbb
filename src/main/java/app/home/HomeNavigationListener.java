/*
 * Swaps the HomeActivity's main content when a bottom navigation item is chosen. The item id picks
 * one of five fragment classes, a fresh instance is built, and it replaces whatever sits in the
 * homeFrameLayout container.
 */
package app.home;

import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import in.elrerel.quarinix.R;
import in.elrerel.mygym.ui.home.HomeActivity;

import app.gym.GymProfileFragment;
import app.home2.MembersFragment;
import app.rallato.DashboardFragment;
import attendance.CollectionsFragment;
import trainers.TemplateHolder;

public final class HomeNavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final HomeActivity activity;

    public HomeNavigationListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        Fragment fragment;
        // Each selection builds a new fragment, so this listener never reuses the instance shown
        // for that tab before.
        switch (item.getItemId()) {
            case R.id.members:
                fragment = new MembersFragment();
                break;
            case R.id.trainers:
                fragment = new TemplateHolder();
                break;
            case R.id.dashboard:
                fragment = new DashboardFragment();
                break;
            case R.id.collection:
                fragment = new CollectionsFragment();
                break;
            case R.id.gym:
                fragment = new GymProfileFragment();
                break;
            default:
                // An unknown id leaves fragment null, which skips the transaction and keeps the
                // current screen.
                fragment = null;
                break;
        }
        if (fragment != null) {
            FragmentManager manager = activity.getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
            // replace removes every fragment currently added to homeFrameLayout before adding the
            // new one.
            transaction.replace(R.id.homeFrameLayout, fragment);
            // commit schedules the change to run later on the main thread rather than at once, and
            // it throws if the activity has already saved its state.
            transaction.commit();
        }
        // Returning true shows the item as selected in the navigation view, even for an id that
        // produced no fragment.
        return true;
    }
}
