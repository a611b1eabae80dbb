/*
 * Covers owner sign-in from the launcher: a registered owner reaches Home, a blank password is
 * stopped by a field error, and a wrong password is stopped by a toast.
 */
package in.elrerel.mygym.owner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import in.elrerel.mygym.AppDriver;
import in.elrerel.quarinix.R;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Test
    public void ownerSignsInOnTheLauncherAndReachesHome() throws Exception {
        Activity home = AppDriver.newOwnerHome(30);
        assertEquals("HomeActivity", home.getClass().getSimpleName());
    }

    @Test
    public void anEmptyPasswordIsRefusedAndAWrongOneShowsTheError() throws Exception {
        String email = AppDriver.uniqueEmail();
        AppDriver.registerOwner(email, "secret123", 30);
        Activity login = AppDriver.startApp();
        AppDriver.type(login, R.id.emailInputLayout, email);
        // Only the email is typed, so the password field is empty when Login is pressed.
        AppDriver.click(login, R.id.loginButton);
        assertEquals(login.getString(R.string.password_err_msz),
                String.valueOf(((TextInputLayout) login.findViewById(R.id.passwordInputLayout)).getError()));
        // No activity start is recorded, so the blank password stops sign-in before any change of
        // screen.
        assertNull(shadowOf(login).getNextStartedActivity());

        AppDriver.type(login, R.id.passwordInputLayout, "wrong-one");
        AppDriver.click(login, R.id.loginButton);
        assertEquals("Incorrect Password. Please try again.", ShadowToast.getTextOfLatestToast());
        // The wrong password also leaves the user on the login screen, with the toast as the only
        // feedback.
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
