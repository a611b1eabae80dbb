/*
 * Robolectric test of the dashboard. It seeds eight members that share a birth year but differ in
 * days to plan end, blocked flag and birthday, then compares nine count tiles with expected
 * numbers. It then opens one expiry tile's member list, selects all and checks the SMS intent that
 * the reminder button starts.
 */
package in.elrerel.mygym.reports;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import in.elrerel.mygym.AppDriver;
import in.elrerel.quarinix.R;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    /** Dashboard counts by expiry window, birthday and status; a tile lists its members, who get a message. */
    @Test
    public void dashboardCountsLeadToTheMemberListAndAMessage() throws Exception {
        String email = AppDriver.uniqueEmail();
        String owner = AppDriver.registerOwner(email, "secret123", 30).gymownerid;
        String adult = "01-Jan-1990";
        Seed.member(owner, "Today", 0, adult, false);
        Seed.member(owner, "Soon", 2, adult, false);
        Seed.member(owner, "Week", 5, adult, false);
        Seed.member(owner, "Fortnight", 10, adult, false);
        Seed.member(owner, "Gone", -3, adult, false);
        Seed.member(owner, "Gone blocked", -3, adult, true);
        Seed.member(owner, "Blocked", 20, adult, true);
        // The first seven characters of a date in this format are day, dash, month and dash, so
        // this birthday falls on today's day and month in 1990.
        Seed.member(owner, "Birthday", 30, AppDriver.date(0).substring(0, 7) + "1990", false);
        Activity home = AppDriver.signIn(email, "secret123");
        AppDriver.click(home, R.id.dashboard);

        int[] tiles = {R.id.mExpiryToday, R.id.expiryIn13, R.id.expiryIn47, R.id.expiryIn715, R.id.tbirthday,
                R.id.emembers, R.id.amembers, R.id.bmembers, R.id.tmembers};
        // Members ending in 0, 2, 5 and 10 days fill one tile each. Gone is the one expired
        // member, because Gone blocked is excluded. Eight in total with two blocked leaves six,
        // Gone included.
        String[] counts = {"1", "1", "1", "1", "1", "1", "6", "2", "8"};
        for (int i = 0; i < tiles.length; i++) {
            assertEquals(home.getResources().getResourceEntryName(tiles[i]), counts[i], AppDriver.text(home, tiles[i]));
        }

        AppDriver.click(home, R.id.expiryIn13Layout);
        Activity users = AppDriver.next(home);
        // Only Soon, two days from its plan end, is expected in this tile.
        assertEquals(1, ((RecyclerView) users.findViewById(R.id.memberRV)).getAdapter().getItemCount());
        ((CheckBox) users.findViewById(R.id.cb_select_all)).setChecked(true);
        AppDriver.click(users, R.id.btn_send_reminder);
        Intent sms = shadowOf(users).getNextStartedActivity();
        // Every seeded member has this phone number.
        assertEquals("9000000001", sms.getStringExtra("address"));
        assertEquals(home.getString(R.string.plan_expiry_message), sms.getStringExtra("sms_body"));
    }
}
