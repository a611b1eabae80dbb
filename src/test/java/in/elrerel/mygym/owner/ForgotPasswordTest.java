/*
 * Drives the forgot-password screen from the login screen for a registered owner and checks the
 * snackbar saying a reset link was sent.
 */
package in.elrerel.mygym.owner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import in.elrerel.mygym.AppDriver;
import in.elrerel.quarinix.R;

@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {

    @Test
    public void ownerAsksForAResetLinkAndIsToldItWasSent() throws Exception {
        String email = AppDriver.uniqueEmail();
        // The account is registered first so that the reset request names an existing owner.
        AppDriver.registerOwner(email, "secret123", 30);
        Activity login = AppDriver.startApp();
        AppDriver.click(login, R.id.forgotPasswordText);
        // next returns the screen that the login activity started from the tapped text.
        Activity forgot = AppDriver.next(login);
        AppDriver.type(forgot, R.id.emailInputLayout, email);
        forgot.findViewById(R.id.actionButton).performClick();
        // The snackbar is read while it shows, before it times out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals("Password reset link has been sent to your mail. Please check your mail.",
                AppDriver.text(forgot, com.google.android.material.R.id.snackbar_text));
    }
}
