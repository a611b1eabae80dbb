/*
 * Exercises the member side of the app: login from the launcher link, a refused password, the
 * forgot-password screen, the member home's gym, trainer and profile tabs, and logout. addMember
 * writes straight to Firestore a member document whose own id is also stored as memberId. It adds
 * one member-packages bill, one member-services entry and a trainers document whose id equals the
 * member's trainerId. The login helpers build on one another: memberLogin opens the login screen,
 * logInForm fills it and logIn presses its action button. Tests then reach the following screen
 * through AppDriver.next.
 */
package in.elrerel.mygym.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import app.model.VelbeVan;
import in.elrerel.mygym.AppDriver;
import in.elrerel.quarinix.R;

@RunWith(RobolectricTestRunner.class)
public class MemberTest {

    /** A member as the owner's add-member screen stores it. */
    static String addMember(VelbeVan owner, String password) {
        // Prefixing uniqueEmail keeps the member's address apart from the owner address made by
        // the same helper in each test.
        String email = "member." + AppDriver.uniqueEmail();
        Map<String, Object> member = new HashMap<>();
        member.put("gymownerid", owner.gymownerid);
        member.put("name", "Ravi Kumar");
        member.put("email", email);
        member.put("password", password);
        member.put("phone", "9123456780");
        member.put("gender", "Male");
        member.put("dob", "01-Jan-1990");
        member.put("doj", AppDriver.date(-10));
        member.put("pdate", AppDriver.date(-10));
        member.put("edate", AppDriver.date(20));
        // trainerId is built from the email, and the trainer written below uses that same string
        // as its document id, which links the two records.
        member.put("trainerId", "t-" + email);
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        // document() with no path makes the id before any write, so the id can go into the member
        // as memberId and into the bill and the service.
        DocumentReference doc = db.collection("members").document();
        member.put("memberId", doc.getId());
        doc.set(member);
        Map<String, Object> bill = new HashMap<>();
        bill.put("memberId", doc.getId());
        // The bill and the service point at the owner through velbevanId, while the member and the
        // trainer use gymownerid.
        bill.put("velbevanId", owner.gymownerid);
        bill.put("packageName", "Monthly");
        bill.put("tamount", "1500");
        // The amounts are stored as strings: the paid 1000 plus the due 500 make up the total
        // 1500.
        bill.put("pamount", "1000");
        bill.put("damount", "500");
        bill.put("pdate", AppDriver.date(0));
        bill.put("edate", AppDriver.date(20));
        db.collection("member-packages").add(bill);
        Map<String, Object> service = new HashMap<>();
        service.put("memberId", doc.getId());
        service.put("velbevanId", owner.gymownerid);
        service.put("serviceName", "Steam");
        service.put("tamount", "300");
        service.put("pamount", "200");
        service.put("pdate", AppDriver.date(0));
        db.collection("member-services").add(service);
        Map<String, Object> trainer = new HashMap<>();
        trainer.put("trainerId", "t-" + email);
        trainer.put("gymownerid", owner.gymownerid);
        trainer.put("name", "Coach Anil");
        trainer.put("phone", "9000011111");
        db.collection("trainers").document("t-" + email).set(trainer);
        // None of the writes are awaited one by one; idle lets them all settle before a test logs
        // in.
        AppDriver.idle();
        return email;
    }

    static Activity memberLogin() throws Exception {
        Activity login = AppDriver.startApp();
        AppDriver.click(login, R.id.memberLoginText);
        return AppDriver.next(login);
    }

    static Activity logInForm(String email, String password) throws Exception {
        Activity login = memberLogin();
        AppDriver.type(login, R.id.emailInputLayout, email);
        AppDriver.type(login, R.id.passwordInputLayout, password);
        return login;
    }

    static Activity logIn(String email, String password) throws Exception {
        Activity login = logInForm(email, password);
        AppDriver.click(login, R.id.actionButton);
        return login;
    }

    @Test
    public void memberLogsInFromTheLauncherLink() throws Exception {
        String email = addMember(AppDriver.registerOwner(AppDriver.uniqueEmail(), "secret123", 30), "pw1234");
        // The member must log in with the password addMember stored in the member document, and
        // land on the members home as the signed-in Firebase user.
        Activity home = AppDriver.next(logIn(email, "pw1234"));
        assertEquals("MembersHomeActivity", home.getClass().getSimpleName());
        assertEquals(email, FirebaseAuth.getInstance().getCurrentUser().getEmail());
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        String email = addMember(AppDriver.registerOwner(AppDriver.uniqueEmail(), "secret123", 30), "pw1234");
        Activity login = logInForm(email, "wrong99");
        // clickAndSee presses the button and reports whether the given message appears. After the
        // refusal, no Firebase user stays signed in.
        assertTrue(AppDriver.clickAndSee(login, R.id.actionButton, "Invalid login credentials. Please contact your velbevan."));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void forgotPasswordMailsKnownMembersOnly() throws Exception {
        String email = addMember(AppDriver.registerOwner(AppDriver.uniqueEmail(), "secret123", 30), "pw1234");
        // Unlike the login tests, this test creates an auth account for the member. It is signed
        // out at once, so the reset is requested with nobody signed in.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "pw1234");
        FirebaseAuth.getInstance().signOut();
        Activity login = memberLogin();
        AppDriver.click(login, R.id.forgotPasswordButton);
        Activity forgot = AppDriver.next(login);
        AppDriver.type(forgot, R.id.emailInputLayout, email);
        assertTrue(AppDriver.clickAndSee(forgot, R.id.actionButton, "Password reset link has been sent to your mail. Please check your mail."));
        AppDriver.type(forgot, R.id.emailInputLayout, "nobody." + AppDriver.uniqueEmail());
        // A fresh address that no member has gets the does-not-exist message instead of a reset
        // mail.
        assertTrue(AppDriver.clickAndSee(forgot, R.id.actionButton, "Member Account does not exist with this email."));
    }
    @Test
    public void memberHomeShowsGymTrainersProfileAndLogsOut() throws Exception {
        VelbeVan owner = AppDriver.registerOwner(AppDriver.uniqueEmail(), "secret123", 30);
        String email = addMember(owner, "pw1234");
        Activity home = AppDriver.next(logIn(email, "pw1234"));
        // The member belongs to one gym, so the gyms list holds one row before a search, during it
        // and after it is cleared.
        assertEquals(1, count(home, R.id.gymsRv));
        assertTrue(AppDriver.shows(home, "Iron Gym"));
        AppDriver.type(home, R.id.searchEditText, owner.getEmail()); // the search finds the member's gym
        assertEquals(1, count(home, R.id.gymsRv));
        AppDriver.type(home, R.id.searchEditText, "");
        assertEquals(1, count(home, R.id.gymsRv));
        // Each tab is checked against what addMember wrote: one trainer, then on the profile one
        // package bill and one service.
        AppDriver.click(home, R.id.trainers);
        assertEquals(1, count(home, R.id.trainersRv));
        AppDriver.click(home, R.id.profile);
        assertEquals("Ravi Kumar", AppDriver.text(home, R.id.nameTextView));
        assertEquals(1, count(home, R.id.packagesRv));
        assertEquals(1, count(home, R.id.servicesRv));
        AppDriver.click(home, R.id.logout);
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        // Logging out must clear the Firebase user and open the member login screen.
        assertEquals("MemberLoginActivity", AppDriver.next(home).getClass().getSimpleName());
    }

    @Test
    public void leavingTheProfileTabStopsItsListeners() throws Exception {
        String email = addMember(AppDriver.registerOwner(AppDriver.uniqueEmail(), "secret123", 30), "pw1234");
        Activity home = AppDriver.next(logIn(email, "pw1234"));
        // The profile tab is opened first, so its listeners are attached before the switch to
        // trainers.
        AppDriver.click(home, R.id.profile);
        assertEquals("Ravi Kumar", AppDriver.text(home, R.id.nameTextView));
        AppDriver.click(home, R.id.trainers);
        // addMember returns only the email, so the member's document id is looked up by that
        // email.
        Task<QuerySnapshot> found = FirebaseFirestore.getInstance().collection("members").whereEqualTo("email", email).get();
        AppDriver.idle();
        String id = found.getResult().getDocuments().get(0).getId();
        FirebaseFirestore.getInstance().collection("members").document(id).update("name", "Ravi K"); // fired the old profile listener
        AppDriver.idle();
        // After the update, the trainers tab still shows its one row and the new name appears
        // nowhere, so the left tab redrew nothing.
        assertEquals(1, count(home, R.id.trainersRv));
        assertFalse(AppDriver.shows(home, "Ravi K"));
    }

    /**
     * Returns the adapter size of the RecyclerView with this id in the activity.
     */
    static int count(Activity activity, int id) {
        return ((RecyclerView) activity.findViewById(id)).getAdapter().getItemCount();
    }
}
