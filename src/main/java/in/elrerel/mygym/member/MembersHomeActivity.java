/*
 * Home screen for members. onCreate puts a GymListFragment into homeFrameLayout and hands
 * bottom-navigation selections to HomeNavigationListener, which receives this activity.
 */
package in.elrerel.mygym.member;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.listeners.GymListFragment;
import app.listeners.HomeNavigationListener;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import in.elrerel.quarinix.R;

public class MembersHomeActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_members_home);

        FragmentManager fragmentManager = getSupportFragmentManager();

        // replace rather than add removes any fragment already in homeFrameLayout. When the
        // activity is recreated, onCreate runs again and a fresh fragment takes the place of the
        // restored one.
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        int defaultKind = GymListFragment.NONE;
        Fragment fragment = new GymListFragment();
        Bundle bundle = new Bundle();
        // The fragment is given an empty arguments bundle, so it receives no keys from this
        // screen.
        fragment.setArguments(bundle);

        transaction.replace(R.id.homeFrameLayout, fragment);
        transaction.commit();

        BottomNavigationView navigationView = findViewById(R.id.bottomNavigationView);
        navigationView.setOnNavigationItemSelectedListener(new HomeNavigationListener(this));
    }
}
