/*
 * Robolectric tests that sign a new owner in, open the Gym tab and drive each of its menu rows
 * (packages, services, batches, profile, member export), then check the owner's Firestore
 * documents for what each screen saved. Every test starts from gymTab, and the tests reach each
 * screen through row and tapCard. They read their results back through docs and owner, which query
 * by the signed-in user's uid. confirm, confirmAppCompat and confirmAny press the positive button
 * of whichever dialog opened last, since the screens raise both framework and AppCompat alert
 * dialogs.
 */
package in.elrerel.mygym.gym;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import in.elrerel.mygym.AppDriver;
import in.elrerel.quarinix.R;

/** J22-J26: the Gym tab of a signed-in owner and the screens its menu rows open. */
@RunWith(RobolectricTestRunner.class)
public class GymTabTest {

    /** Signs a new owner in and opens the Gym tab. */
    private static Activity gymTab() throws Exception {
        // The owner is created with 30 days left, which the first test reads back as the expiry
        // date shown on the tab.
        Activity home = AppDriver.newOwnerHome(30);
        ((BottomNavigationView) home.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.gym);
        // Selecting the bottom-navigation item only queues the fragment change, so idle runs
        // before the tab's views are looked up.
        AppDriver.idle();
        return home;
    }

    private static String uid() {
        // Every query here is keyed by this uid, so the tests see only the documents of the owner
        // they just signed in.
        return FirebaseAuth.getInstance().getCurrentUser().getUid();
    }

    private static List<DocumentSnapshot> docs(String collection) {
        // Filtering on gymownerid limits the result to the current owner's rows, so an empty list
        // means this owner has none.
        Task<QuerySnapshot> task = FirebaseFirestore.getInstance().collection(collection).whereEqualTo("gymownerid", uid()).get();
        // The query result is read only after idle, as the test expects the get to be done by
        // then.
        AppDriver.idle();
        return task.getResult().getDocuments();
    }

    private static DocumentSnapshot owner() {
        // Reads the owner's own document, whose id is the uid, so the tests can check single
        // fields such as name or photourl.
        Task<DocumentSnapshot> task = FirebaseFirestore.getInstance().collection("gymowners").document(uid()).get();
        AppDriver.idle();
        return task.getResult();
    }

    /** Taps a menu row of the Gym tab and returns the screen it opens. */
    private static Activity row(Activity home, int id) {
        // The row opens a new screen, and next returns it so the chained calls such as
        // row(row(home, packagesTv), addButton) can go one screen deeper.
        AppDriver.click(home, id);
        return AppDriver.next(home);
    }

    /** Taps a view of the first card of a list and returns the screen it opens (if any). */
    private static Activity tapCard(Activity list, int listId, int viewId) {
        RecyclerView recycler = list.findViewById(listId);
        // A RecyclerView binds no view holders until it is measured and laid out, so a fixed 1080
        // by 1920 pass is forced here to make position 0 exist.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        // Only the first card is used, so the tests that add two items rely on which item the
        // adapter puts at position 0.
        View card = recycler.findViewHolderForAdapterPosition(0).itemView;
        (card.findViewById(viewId) != null ? card.findViewById(viewId) : card).performClick();
        AppDriver.idle();
        // The screen may be started from the list activity or from the application context, so
        // both are checked in turn.
        Intent intent = shadowOf(list).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        // A delete button starts no screen, so null is returned and the caller goes on to confirm
        // the dialog instead.
        return intent == null ? null : AppDriver.open(intent);
    }

    private static void confirm() {
        // Takes the most recently shown dialog, so it must be called right after the click that
        // opened it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
    }

    private static void confirmAppCompat() {
        // The cast fails if the latest dialog is a framework AlertDialog; confirmAny picks the
        // right variant.
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
    }

    private static void confirmAny() {
        // The screens raise both dialog classes, and a check on the type chooses between confirm
        // and confirmAppCompat.
        if (ShadowDialog.getLatestDialog() instanceof AlertDialog) {
            confirm();
        } else {
            confirmAppCompat();
        }
    }

    @Test
    public void gymTabShowsTheOwnerSavesTheSwitchAndExportsMembers() throws Exception {
        Activity home = gymTab();
        assertEquals("Iron Gym", AppDriver.text(home, R.id.nameTextView));
        assertEquals(AppDriver.date(30), AppDriver.text(home, R.id.tv_expiry_date));
        ((CompoundButton) home.findViewById(R.id.notificationSwitch)).setChecked(true);
        AppDriver.idle();
        assertEquals(Boolean.TRUE, owner().get("notificationTurnedOff"));
        ((CompoundButton) home.findViewById(R.id.template_switch)).setChecked(true);
        AppDriver.idle();
        assertEquals(Boolean.TRUE, owner().get("templateFeatureEnabled"));

        // A member is written straight to Firestore with this owner's id so that the export has
        // one row to write.
        Map<String, Object> member = new HashMap<>();
        member.put("gymownerid", uid());
        member.put("name", "Ravi Kumar");
        member.put("phone", "9123456789");
        member.put("createdAt", new java.util.Date());
        FirebaseFirestore.getInstance().collection("members").add(member);
        AppDriver.idle();
        AppDriver.click(home, R.id.membersDownload);
        // The download button starts a document picker for a result, and its suggested title is
        // members.xls.
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals("members.xls", pick.getStringExtra(Intent.EXTRA_TITLE));
        File file = File.createTempFile("members", ".xls");
        // A temp file's URI is returned as the picked location, so the export writes a real file
        // the test can open with POI.
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        AppDriver.idle();
        // Row 0 holds the header and row 1 the single member, whose cell has no background fill.
        Sheet sheet = new HSSFWorkbook(new FileInputStream(file)).getSheetAt(0);
        assertEquals("Name", sheet.getRow(0).getCell(0).getStringCellValue());
        assertEquals("Ravi Kumar", sheet.getRow(1).getCell(0).getStringCellValue());
        assertEquals(FillPatternType.NO_FILL, sheet.getRow(1).getCell(0).getCellStyle().getFillPattern());
    }

    @Test
    public void ownerAddsEditsAndDeletesAPackage() throws Exception {
        Activity home = gymTab();
        Activity add = row(row(home, R.id.packagesTv), R.id.addButton) ;
        AppDriver.click(add, R.id.actionButton);
        // An empty name is refused with an error on its input layout, and nothing is stored.
        assertEquals("Invalid package name", String.valueOf(((TextInputLayout) add.findViewById(R.id.packageNameInputLayout)).getError()));
        assertTrue(docs("packages").isEmpty());
        AppDriver.type(add, R.id.packageNameInputLayout, "Gold");
        AppDriver.type(add, R.id.numberInputLayout, "1500");
        AppDriver.click(add, R.id.actionButton);
        assertEquals("Gold", docs("packages").get(0).get("packagename"));

        // Tapping the card body opens the edit screen for that package, and its changes overwrite
        // the same document.
        Activity edit = tapCard(row(home, R.id.packagesTv), R.id.packagesRv, R.id.cardview);
        AppDriver.type(edit, R.id.packageNameInputLayout, "Platinum");
        AppDriver.click(edit, R.id.actionButton);
        assertEquals("Platinum", docs("packages").get(0).get("packagename"));

        // The delete button opens a confirmation and starts no screen, so the return value is
        // ignored.
        tapCard(row(home, R.id.packagesTv), R.id.packagesRv, R.id.deleteButton);
        confirmAny();
        assertTrue(docs("packages").isEmpty());
    }

    /** Adds a package from the Gym tab, its duration picked by the spinner's row. */
    private static void addPackage(Activity home, String name, int durationRow) {
        Activity add = row(row(home, R.id.packagesTv), R.id.addButton);
        AppDriver.type(add, R.id.packageNameInputLayout, name);
        AppDriver.type(add, R.id.numberInputLayout, "1500");
        ((Spinner) add.findViewById(R.id.durationSpinner)).setSelection(durationRow, false);
        AppDriver.idle();
        AppDriver.click(add, R.id.actionButton);
    }

    @Test
    public void twoPackagesDeletedInARowEachRowDeletesItsOwn() throws Exception {
        Activity home = gymTab();
        addPackage(home, "Gold", 0);
        addPackage(home, "Silver", 0);
        // The same list screen is kept for both deletes, so the second delete must act on the
        // package now at position 0, not on the one already removed.
        Activity list = row(home, R.id.packagesTv);
        tapCard(list, R.id.packagesRv, R.id.deleteButton);
        confirmAny();
        assertEquals(1, docs("packages").size());
        tapCard(list, R.id.packagesRv, R.id.deleteButton);
        confirmAny();
        assertTrue(docs("packages").isEmpty());
    }

    @Test
    public void editingOnlyTheNameOfASixMonthPackageKeepsItsDuration() throws Exception {
        Activity home = gymTab();
        // Spinner row 5 is stored as the duration "6 Month".
        addPackage(home, "Gold", 5);
        assertEquals("6 Month", docs("packages").get(0).get("duration"));
        Activity edit = tapCard(row(home, R.id.packagesTv), R.id.packagesRv, R.id.cardview);
        // The edit screen must preselect the stored duration; if it fell back to row 0, saving
        // would overwrite it.
        assertEquals("6 Month", ((Spinner) edit.findViewById(R.id.durationSpinner)).getSelectedItem());
        AppDriver.type(edit, R.id.packageNameInputLayout, "Platinum");
        AppDriver.click(edit, R.id.actionButton);
        assertEquals("Platinum", docs("packages").get(0).get("packagename"));
        assertEquals("6 Month", docs("packages").get(0).get("duration"));
    }

    @Test
    public void ownerAddsEditsAndDeletesAService() throws Exception {
        Activity home = gymTab();
        Activity add = row(row(home, R.id.servicesTv), R.id.addButton);
        AppDriver.type(add, R.id.serviceNameInputLayout, "Steam bath");
        AppDriver.type(add, R.id.numberInputLayout, "200");
        AppDriver.click(add, R.id.actionButton);
        assertEquals("Steam bath", docs("services").get(0).get("servicename"));

        Activity edit = tapCard(row(home, R.id.servicesTv), R.id.servicesRv, R.id.cardview);
        AppDriver.type(edit, R.id.numberInputLayout, "250");
        AppDriver.click(edit, R.id.actionButton);
        // The amount is compared as text through String.valueOf, without casting it to one number
        // type.
        assertEquals("250", String.valueOf(docs("services").get(0).get("amount")));

        tapCard(row(home, R.id.servicesTv), R.id.servicesRv, R.id.deleteButton);
        confirmAny();
        assertTrue(docs("services").isEmpty());
    }

    @Test
    public void ownerAddsEditsAndDeletesABatch() throws Exception {
        Activity home = gymTab();
        Activity add = row(row(home, R.id.batchesTv), R.id.addButton);
        AppDriver.type(add, R.id.batchNameInputLayout, "Morning");
        // Tapping a time field opens a time picker, and confirming accepts its preset time, so
        // both times get a value without typing.
        AppDriver.click(add, R.id.batchInTimeLayout);
        confirmAny();
        AppDriver.click(add, R.id.batchOutTimeLayout);
        confirmAny();
        AppDriver.click(add, R.id.addButton);
        DocumentSnapshot batch = docs("batches").get(0);
        assertEquals("Morning", batch.get("batchName"));
        assertFalse(String.valueOf(batch.get("batchOutTime")).isEmpty());

        // Passing 0 as the view id makes tapCard click the card itself, which opens the batch edit
        // screen.
        Activity edit = tapCard(row(home, R.id.batchesTv), R.id.recyclerView, 0);
        AppDriver.type(edit, R.id.batchNameInputLayout, "Evening");
        AppDriver.click(edit, R.id.addButton);
        assertEquals("Evening", docs("batches").get(0).get("batchName"));

        tapCard(row(home, R.id.batchesTv), R.id.recyclerView, R.id.deleteButton);
        confirmAny();
        assertTrue(docs("batches").isEmpty());
    }

    @Test
    public void aBatchWithNoTimesPickedIsRefused() throws Exception {
        Activity add = row(row(gymTab(), R.id.batchesTv), R.id.addButton);
        AppDriver.type(add, R.id.batchNameInputLayout, "Morning");
        // Only a name is typed, so the save is refused with the in-time message and no batch is
        // stored.
        assertTrue(AppDriver.clickAndSee(add, R.id.addButton, "Invalid Batch Intime"));
        assertTrue(docs("batches").isEmpty());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void ownerEditsTheProfileAndAnEmptyNameIsRefused() throws Exception {
        Activity home = gymTab();
        Activity edit = row(home, R.id.btnEditProfile);
        AppDriver.type(edit, R.id.nameInputLayout, "");
        AppDriver.type(edit, R.id.countryInputLayout, "India");
        AppDriver.type(edit, R.id.cityInputLayout, "Pune");
        AppDriver.type(edit, R.id.addressInputLayout, "12 MG Road");
        AppDriver.click(edit, R.id.actionButton);
        // With the name empty, the save is refused, so none of the typed city, country or address
        // reach the owner document.
        assertEquals(edit.getString(R.string.name_err_msz), String.valueOf(((TextInputLayout) edit.findViewById(R.id.nameInputLayout)).getError()));
        assertEquals(null, owner().get("gymCity"));
        AppDriver.click(edit, R.id.profileImageView);
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("photo", ".png");
        // A 4 by 4 RGB PNG is written to give the picker a real image to hand to the cropper.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(4, 4, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", photo);
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Returning the picked image starts the crop screen for a result, so that intent is taken
        // next.
        Intent crop = shadowOf(edit).getNextStartedActivityForResult().intent;
        Activity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        // The crop screen's own result code and intent are passed back to the edit screen, as if
        // the user accepted the crop.
        shadowOf(edit).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        AppDriver.type(edit, R.id.nameInputLayout, "Asha Rao");
        AppDriver.type(edit, R.id.gymNameInputLayout, "Steel Gym");
        AppDriver.click(edit, R.id.actionButton);
        assertEquals("Asha Rao", owner().get("name"));
        assertEquals("Steel Gym", owner().get("gymname"));
        assertFalse(String.valueOf(owner().get("photourl")).isEmpty());
        // String.valueOf turns a missing photourl into "null", so this second check is what shows
        // a URL was stored.
        assertFalse("null".equals(String.valueOf(owner().get("photourl"))));
    }
}
