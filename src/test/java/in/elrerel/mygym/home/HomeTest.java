/*
 * Robolectric tests of the owner's Home screen: tab switching, the language sheet and its restart,
 * the first-launch tour against later rating prompts, double back to exit, and recreation.
 * englishFirstLaunch resets the shared preferences and locale before and after each test, so every
 * test starts as a first English launch. Tests open Home through home(), switch tabs with tab(),
 * and read the visible fragment with shown().
 */
package in.elrerel.mygym.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.getkeepsafe.taptargetview.TapTargetView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

import app.home2.MembersFragment;
import app.image2.RateUsDialog;
import in.elrerel.mygym.AppDriver;
import in.elrerel.mygym.ui.home.HomeActivity;
import in.elrerel.quarinix.R;
import workoutplan.GymAppManager;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /** A fresh install in English, before each test and for the tests after these. */
    @Before
    @After
    public void englishFirstLaunch() {
        // getInstance is called first because the static prefs used on the next line are read only
        // after the manager exists.
        GymAppManager.getInstance(RuntimeEnvironment.getApplication());
        // commit writes synchronously, so the next Home created in the test already sees English,
        // a first launch and no stored refusal of the rating dialog.
        GymAppManager.prefs.edit().putString("app_language", "en").putBoolean("isLaunchHomeFirst", true)
                .remove("isDialogDeny").commit();
        Locale.setDefault(Locale.ENGLISH);
    }

    private static HomeActivity home() throws Exception {
        // Each call signs in a new owner and opens a new Home, so calling it again stands for a
        // later launch.
        return (HomeActivity) AppDriver.newOwnerHome(30);
    }

    private static Fragment shown(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.homeFrameLayout);
    }

    private static void tab(HomeActivity home, int id) {
        ((BottomNavigationView) home.findViewById(R.id.bottomNavigationView)).setSelectedItemId(id);
        AppDriver.idle();
    }

    @Test
    public void eachTabShowsItsFragment() throws Exception {
        HomeActivity home = home();
        // Home opens on the members tab before any item is selected.
        assertEquals("MembersFragment", shown(home).getClass().getSimpleName());
        // The last id returns to members, which checks that a tab already left can be shown again.
        int[] ids = {R.id.trainers, R.id.dashboard, R.id.collection, R.id.gym, R.id.members};
        String[] names = {"TemplateHolder", "DashboardFragment", "CollectionsFragment", "GymProfileFragment", "MembersFragment"};
        for (int i = 0; i < ids.length; i++) {
            tab(home, ids[i]);
            assertEquals(names[i], shown(home).getClass().getSimpleName());
            assertTrue(names[i], shown(home).getView().isShown());
        }
    }

    /** Picks a row of the Gym tab's language sheet and returns the Home screen that the restart opens. */
    private static HomeActivity pickLanguage(HomeActivity home, int row) {
        tab(home, R.id.gym);
        shown(home).getView().findViewById(R.id.changeLanguageTv).performClick();
        AppDriver.idle();
        RecyclerView rows = home.languageDialog.getView().findViewById(R.id.recyclerView);
        // The sheet offers two languages: row 0 is English and row 1 is Hindi.
        assertEquals(2, rows.getAdapter().getItemCount());
        rows.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.cardView).performClick();
        Intent restart = shadowOf(home).getNextStartedActivity();
        // The restart clears the task, so the old Home is not left behind the new one in the
        // chosen language.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        return (HomeActivity) AppDriver.open(restart);
    }

    private static String membersTitle(HomeActivity home) {
        BottomNavigationView nav = home.findViewById(R.id.bottomNavigationView);
        return nav.getMenu().findItem(R.id.members).getTitle().toString();
    }

    @Test
    public void hindiThenEnglishFromTheLanguageSheetRestartHomeInEach() throws Exception {
        HomeActivity hindi = pickLanguage(home(), 1);
        assertEquals("hi", GymAppManager.prefs.getString("app_language", null));
        assertEquals("सदस्य", membersTitle(hindi));
        HomeActivity english = pickLanguage(hindi, 0);
        assertEquals("en", GymAppManager.prefs.getString("app_language", null));
        assertEquals("Members", membersTitle(english));
    }

    @Test
    public void firstLaunchShowsTheTourLaterLaunchesAskForARating() throws Exception {
        HomeActivity first = home();
        // On a first launch the tour is shown in place of the rating dialog.
        assertFalse(ShadowDialog.getLatestDialog() instanceof RateUsDialog);
        View homeTour = find((ViewGroup) first.getWindow().getDecorView(), TapTargetView.class);
        // Back dismisses the home tour, after which a second tour, on the members list, must
        // appear.
        back(homeTour);
        AppDriver.idle();
        View membersTour = find((ViewGroup) first.getWindow().getDecorView(), TapTargetView.class);
        assertTrue("no members tour", membersTour != null && membersTour != homeTour);
        back(membersTour);
        AppDriver.idle();
        // Finishing both tours marks the first launch done, so the next Home asks for a rating.
        assertFalse(GymAppManager.prefs.getBoolean("isLaunchHomeFirst", true));

        home();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate instanceof RateUsDialog && rate.isShowing());
        rate.findViewById(R.id.yes).performClick();
        AppDriver.idle();
        assertFalse(rate.isShowing());
        // Yes closes the dialog without storing a refusal, so the next launch asks again.
        assertFalse(GymAppManager.prefs.getBoolean("isDialogDeny", false));
        home();
        rate = ShadowDialog.getLatestDialog();
        assertTrue(rate instanceof RateUsDialog && rate.isShowing());
        rate.findViewById(R.id.no).performClick();
        assertFalse(rate.isShowing());
        // No stores isDialogDeny, and the launch after that shows no rating dialog.
        assertTrue(GymAppManager.prefs.getBoolean("isDialogDeny", false));
        home();
        assertFalse(ShadowDialog.getLatestDialog() instanceof RateUsDialog);
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() throws Exception {
        HomeActivity home = home();
        home.onBackPressed();
        // The first press only warns with a toast and keeps Home open.
        assertEquals("Please click BACK again to exit.", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        AppDriver.idle();
        // The two idles let the two-second window lapse, so the next press counts as a new first
        // press.
        AppDriver.idle();
        home.onBackPressed();
        assertFalse("the first press expired after two seconds", home.isFinishing());
        home.onBackPressed();
        // A press right after another within the window finishes Home.
        assertTrue(home.isFinishing());
    }

    @Test
    public void recreatedHomeHoldsOneMembersFragment() throws Exception {
        HomeActivity home = home();
        home.recreate(); // as a rotation does
        AppDriver.idle();
        HomeActivity again = null;
        // recreate builds a new Home instance, found as the resumed HomeActivity other than the
        // old one.
        for (Activity resumed : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
            if (resumed instanceof HomeActivity && resumed != home) again = (HomeActivity) resumed;
        }
        assertNotNull("no recreated Home", again);
        long members = again.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MembersFragment).count();
        // The restored fragment must not be joined by a second MembersFragment added on creation.
        assertEquals(1, members);
        assertTrue(shown(again) instanceof MembersFragment);
    }

    private static void back(View tour) {
        // A full down and up pair of back key events is sent, which the tour view takes as a
        // dismissal.
        tour.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        tour.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /**
     * Depth-first search of the view tree that returns the first view of the given type, or null
     * if none exists.
     */
    private static View find(ViewGroup group, Class<?> type) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (type.isInstance(child)) return child;
            if (child instanceof ViewGroup && find((ViewGroup) child, type) != null) return find((ViewGroup) child, type);
        }
        return null;
    }
}
