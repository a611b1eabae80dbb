/*
 * Turns bottom-navigation taps on the member home screen into fragment swaps. Each of the three
 * known menu ids builds a new fragment with an empty argument bundle, and that fragment then
 * replaces whatever the home frame layout holds.
 */
package app.listeners;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import in.elrerel.quarinix.R;
import in.elrerel.mygym.member.MembersHomeActivity;

public final class HomeNavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {

    public final MembersHomeActivity activity;

    public HomeNavigationListener(MembersHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Stays null for any other menu id, so no transaction is made for it.
        Fragment fragment = null;
        int itemId = item.getItemId();
        if (itemId == R.id.gyms) {
            Bundle bundle = new Bundle();
            fragment = new GymListFragment();
            fragment.setArguments(bundle);
        } else if (itemId == R.id.trainers) {
            Bundle bundle = new Bundle();
            fragment = new MemberTrainerFragment();
            fragment.setArguments(bundle);
        } else if (itemId == R.id.profile) {
            Bundle bundle = new Bundle();
            fragment = new MemberProfileFragment();
            fragment.setArguments(bundle);
        }

        if (fragment != null) {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
            // replace removes the fragment already in the container first, and commit schedules
            // the change rather than running it at once.
            fragmentTransaction.replace(R.id.homeFrameLayout, fragment);
            fragmentTransaction.commit();
        }

        // Returns true even for unknown ids, so the tapped item still shows as selected.
        return true;
    }
}
