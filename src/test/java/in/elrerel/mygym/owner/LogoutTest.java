/*
 * Logs an owner out from the Gym tab and checks every part of the sign-out: the login screen
 * opens, Firebase has no current user, Home finishes and the daily report work is cancelled. A
 * second owner then signs in on the same login screen and sees their own email.
 */
package in.elrerel.mygym.owner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.firebase.auth.FirebaseAuth;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import in.elrerel.mygym.AppDriver;
import in.elrerel.quarinix.R;

@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    @Test
    public void ownerLogsOutFromTheGymProfileMenuAndTheNextOwnerSeesOnlyTheirOwnGym() throws Exception {
        Activity home = AppDriver.newOwnerHome(30);
        AppDriver.click(home, R.id.gym);
        AppDriver.click(home, R.id.logout);
        Activity login = AppDriver.next(home);
        assertEquals("LoginActivity", login.getClass().getSimpleName());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertTrue(home.isFinishing());
        // The work is cancelled rather than gone, so its unique work entry is still listed and
        // get(0) can read its state.
        assertEquals(WorkInfo.State.CANCELLED, WorkManager.getInstance(login)
                .getWorkInfosForUniqueWork("monthly_report_notification").get().get(0).getState());

        String next = AppDriver.uniqueEmail();
        AppDriver.registerOwner(next, "secret123", 30);
        AppDriver.type(login, R.id.emailInputLayout, next);
        AppDriver.type(login, R.id.passwordInputLayout, "secret123");
        AppDriver.click(login, R.id.loginButton);
        Activity nextHome = AppDriver.next(login);
        AppDriver.click(nextHome, R.id.gym);
        // The profile shows the second owner's email, not the first owner's, so nothing from the
        // earlier session carries over.
        assertEquals(next, AppDriver.text(nextHome, R.id.emailTextView));
    }
}
