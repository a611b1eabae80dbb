/*
 * Fills in the sign-up form and submits it. The new owner must land on Home marked as coming from
 * sign-up, with a gymowners document holding the email and an expiry 15 days out. A welcome alert
 * must announce the trial.
 */
package in.elrerel.mygym.owner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import in.elrerel.mygym.AppDriver;
import in.elrerel.quarinix.R;

@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    @Test
    public void ownerSignsUpStartsA15DayTrialAndIsWelcomedHome() throws Exception {
        Activity login = AppDriver.startApp();
        AppDriver.click(login, R.id.signUpText);
        Activity signUp = AppDriver.next(login);
        String email = AppDriver.uniqueEmail();
        // ids and values are parallel arrays: each value is typed into the layout at the same
        // index, so their order must match.
        int[] ids = {R.id.gymNameLayout, R.id.nameLayout, R.id.phoneLayout, R.id.emailLayout, R.id.passwordLayout,
                R.id.countryLayout, R.id.cityLayout, R.id.addressLayout};
        String[] values = {"Iron Gym", "Ravi Kumar", "9876543210", email, "secret123", "India", "Pune", "12 MG Road"};
        for (int i = 0; i < ids.length; i++) {
            AppDriver.type(signUp, ids[i], values[i]);
        }
        AppDriver.click(signUp, R.id.signUpButton);
        Activity home = AppDriver.next(signUp);

        assertEquals("HomeActivity", home.getClass().getSimpleName());
        assertEquals("sign_up", home.getIntent().getStringExtra("coming_from"));
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        Task<DocumentSnapshot> read = FirebaseFirestore.getInstance().collection("gymowners").document(uid).get();
        // The read is started before idling and its result taken after. getResult on a task that
        // has not finished throws IllegalStateException.
        AppDriver.idle();
        DocumentSnapshot owner = read.getResult();
        assertEquals(email, owner.get("email"));
        // The stored expiry must equal the date 15 days from today, which matches the trial length
        // named in the alert.
        assertEquals(AppDriver.date(15), owner.get("expirydate"));
        assertTrue(AppDriver.message(AppDriver.shownAlert()).contains("Your 15 Days free trial starts from today."));
    }
}
