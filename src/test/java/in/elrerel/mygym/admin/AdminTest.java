/*
 * Tests the admin flow from the admin's own launcher entry. Each test first registers an owner
 * through AppDriver with a chosen number of days left. openOwner searches for that owner by its
 * unique email, checks the row's call action, and opens the row's activate screen. One test picks
 * a new expiry date, activates the account and reads the gymowners document back. The other checks
 * that an empty expiry date is refused on its field.
 */
package in.elrerel.mygym.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.DatePicker;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicReference;

import app.model.VelbeVan;
import in.elrerel.mygym.AppDriver;
import in.elrerel.quarinix.R;

@RunWith(RobolectricTestRunner.class)
public class AdminTest {

    /** Starts the admin's own launcher entry, as the home screen's icon does. */
    static Activity startAdmin() {
        // The package has more than one MAIN/LAUNCHER activity. The query lists them all, and the
        // admin entry is picked by a class name ending in .AdminHomeActivity.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0)) {
            if (info.activityInfo.name.endsWith(".AdminHomeActivity")) {
                return AppDriver.open(main.setClassName(info.activityInfo.packageName, info.activityInfo.name));
            }
        }
        throw new AssertionError("no admin launcher entry");
    }

    /** Lists the owners, finds one by its email, and opens its row. */
    static Activity openOwner(VelbeVan owner) {
        Activity admin = startAdmin();
        RecyclerView list = admin.findViewById(R.id.gymsRv);
        // The just-registered owner must be listed; owners from earlier tests can be listed as
        // well.
        assertTrue(list.getAdapter().getItemCount() >= 1);
        AppDriver.type(admin, R.id.searchEditText, owner.getEmail());
        AppDriver.idle();
        // Each test's email is unique, so searching by it leaves exactly one row.
        assertEquals(1, list.getAdapter().getItemCount());
        // Robolectric does no layout by itself; measuring and laying out the list creates the row
        // views that findViewById needs.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(owner.getEmail(), AppDriver.text(admin, R.id.emailTextView));
        AppDriver.click(admin, R.id.callLayout);
        // The call layout must start an intent whose data is "tel:" plus the stored phone,
        // "tel:9876543210" for a registered owner.
        assertEquals("tel:" + owner.getPhone(), shadowOf(admin).getNextStartedActivity().getDataString());
        AppDriver.click(admin, R.id.cardview);
        return AppDriver.next(admin);
    }

    @Test
    public void adminFindsAnOwnerAndActivatesIt() {
        // -3 days left gives an owner whose expiry date is already past.
        VelbeVan owner = AppDriver.registerOwner(AppDriver.uniqueEmail(), "secret123", -3);
        Activity activate = openOwner(owner);
        assertEquals(owner.getName(), AppDriver.text(activate, R.id.nameTextView));
        AppDriver.click(activate, R.id.expiryEditText);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        DatePicker datePicker = picker.getDatePicker();
        // DatePicker months are zero-based, so 11 is December and the field must then read
        // "31-Dec-2027".
        datePicker.updateDate(2027, 11, 31);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
        assertEquals("31-Dec-2027", AppDriver.text(activate, R.id.expiryEditText));
        // clickAndSee polls while the work runs, because the snackbar text stays up for only about
        // a second.
        assertTrue(AppDriver.clickAndSee(activate, R.id.activateButton, "Account Activated"));
        AtomicReference<DocumentSnapshot> doc = new AtomicReference<>();
        FirebaseFirestore.getInstance().collection("gymowners").document(owner.gymownerid).get().addOnSuccessListener(doc::set);
        AppDriver.idle();
        // Read back from Firestore, the new expiry, the active flag and a lastRegCode of "###"
        // must all have been written by the activate action.
        assertEquals("31-Dec-2027", doc.get().get("expirydate"));
        assertEquals(Boolean.TRUE, doc.get().get("isAccountActive"));
        assertEquals("###", doc.get().get("lastRegCode"));
        // After a successful activation the screen finishes itself.
        assertTrue(activate.isFinishing());
    }

    @Test
    public void emptyExpiryDateIsRefused() {
        VelbeVan owner = AppDriver.registerOwner(AppDriver.uniqueEmail(), "secret123", 5);
        Activity activate = openOwner(owner);
        // The field is emptied before the click, so the activate action must stop on it and set
        // the error.
        AppDriver.type(activate, R.id.expiryEditText, "");
        AppDriver.click(activate, R.id.activateButton);
        assertEquals("Invalid expiry date", ((com.google.android.material.textfield.TextInputLayout) activate.findViewById(R.id.expiryInputLayout)).getError().toString());
    }
}
