/*
 * Tests the owner's Members tab and the screens it opens. These cover listing, search, the active
 * and inactive filters, blocking, and calling. They also cover WhatsApp and SMS contact with the
 * template feature on and off, member deletion with its bills, adding and editing, the details
 * screen with bill deletion, and reminders. Each test registers its own owner and stores members
 * and their records straight to Firestore through member. ownerId carries that owner's id from
 * setup to the queries that check the results. Helpers lay out lists by hand so rows have views,
 * find the newest popup through the window manager, and press the latest dialog's positive button.
 * They call AppDriver.idle before reading, since results travel through Firestore.
 */
package in.elrerel.mygym.members;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.HashMap;
import java.util.Map;

import app.home2.MembersFragment;
import app.model.Member;
import app.model.MemberService;
import app.model.PelraRioBill;
import app.model.VelbeVan;
import in.elrerel.mygym.AppDriver;
import workoutplan.GymAppManager;
import in.elrerel.quarinix.R;

/** The Members tab (J7) and the member screens it opens (J8-J10). */
@RunWith(RobolectricTestRunner.class)
public class MembersTest {
    /**
     * The one Firestore instance that every helper and test reads and writes.
     */
    private final FirebaseFirestore db = FirebaseFirestore.getInstance();
    /**
     * Set by home, openAddMember or the test itself before any member is stored; member,
     * countOwned and several queries read it, so it must be set first.
     */
    private String ownerId;

    /** A new owner with the given members already stored, signed in afresh: Home. */
    private Activity home(String... namesAndEndDays) throws Exception {
        String email = AppDriver.uniqueEmail();
        VelbeVan owner = AppDriver.registerOwner(email, "secret123", 30);
        ownerId = owner.gymownerid;
        // The arguments come in pairs, a name and then its end offset in days. For example ("Asha
        // Rao", "20", "Bilal Khan", "-5") stores one member ending in 20 days and one that ended 5
        // days ago; an odd count indexes past the end.
        for (int i = 0; i < namesAndEndDays.length; i += 2) {
            member(namesAndEndDays[i], Integer.parseInt(namesAndEndDays[i + 1]));
        }
        // Sign-in happens after the members are stored, so Home loads with them already in place.
        return AppDriver.signIn(email, "secret123");
    }

    /** A member document as AddMemberActivity writes it, its first package bill and one service. */
    private String member(String name, int endDays) {
        // The id is taken before writing, so the member, its bill and its service can all refer to
        // it.
        DocumentReference ref = db.collection("members").document();
        // The phone depends on the name's length: "Asha Rao" has 8 characters, giving "98765" +
        // 10008 = 9876510008. The dates run from 30 days back to endDays ahead, so a negative
        // endDays yields a member whose end date has passed.
        Member m = new Member(ref.getId(), ownerId, name, "", "", "pw", "98765" + (10000 + name.length()), "Street 1",
                "", -1, "Male", "General training", "Gold", "p1", "", "1000", "600", "400", "1000", "600", "400",
                AppDriver.date(-30), AppDriver.date(-30), AppDriver.date(endDays), "0", "Percent", new Date(), "+91",
                null, null, null, "");
        ref.set(m);
        DocumentReference billRef = db.collection("member-packages").document();
        PelraRioBill bill = new PelraRioBill("Gold", ownerId, ref.getId(), "p1", "1000", "600", "400",
                AppDriver.date(-30), AppDriver.date(endDays), "0", AppDriver.date(-30), "Percent");
        // The bill's id is set from its reference before the write, so the stored bill carries its
        // own document id.
        bill.setPelraRioId(billRef.getId());
        billRef.set(bill);
        DocumentReference serviceRef = db.collection("member-services").document();
        // Each member gets exactly one service and one bill, which is why the delete test expects
        // counts of 1 before and 0 after.
        serviceRef.set(new MemberService(serviceRef.getId(), "Locker", ownerId, ref.getId(), "s1", "300", "100", AppDriver.date(-30)));
        AppDriver.idle();
        return ref.getId();
    }

    private static MembersFragment membersTab(Activity home) {
        // Picks the MembersFragment out of Home's fragments; get() throws if Home holds none.
        return (MembersFragment) ((AppCompatActivity) home).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MembersFragment).findFirst().get();
    }

    private static View row(MembersFragment tab, int position) {
        RecyclerView list = tab.requireView().findViewById(R.id.memberRV);
        // Forces a measure and a layout at 1080 by 4000 pixels, so the row at position has a bound
        // view holder. A position that is not laid out gives null and then a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Runs the looper so the task can complete, then reads its result. getResult throws if the
     * task is still pending or has failed.
     */
    private <T> T await(Task<T> task) {
        AppDriver.idle();
        return task.getResult();
    }

    private DocumentSnapshot doc(String collection, String id) {
        return await(db.collection(collection).document(id).get());
    }

    /**
     * Counts the documents in the collection whose memberId equals the given id, which is the link
     * that bills and services use.
     */
    private int count(String collection, String memberId) {
        QuerySnapshot result = await(db.collection(collection).whereEqualTo("memberId", memberId).get());
        return result.size();
    }


    /** Picks an entry of the popup menu showing last (the newest window holding a list). */
    @SuppressWarnings("unchecked")
    private static void pickMenuItem(int position) throws Exception {
        // WindowManagerGlobal is a hidden class reached by reflection. Its mViews field lists the
        // root view of each window that has been added.
        Class<?> globalType = Class.forName("android.view.WindowManagerGlobal");
        Object global = globalType.getMethod("getInstance").invoke(null);
        java.lang.reflect.Field field = globalType.getDeclaredField("mViews");
        field.setAccessible(true);
        // A copy of the root list is walked from the end, so the most recently added window that
        // holds a ListView wins.
        List<View> roots = new ArrayList<>((List<View>) field.get(global));
        for (int i = roots.size() - 1; i >= 0; i--) {
            ListView list = find(roots.get(i), ListView.class);
            if (list != null) {
                // performItemClick with a null view selects by position, and the position is also
                // passed as the item id.
                list.performItemClick(null, position, position);
                AppDriver.idle();
                return;
            }
        }
        // Reached when no window holds a ListView, so a popup that never opened fails the test.
        throw new AssertionError("no popup menu showing");
    }

    /**
     * Depth-first search that tests the view itself, then each child in order. It returns the
     * first match of the type, or null when there is none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Reads the current text of a TextInputLayout's EditText.
     */
    private static String field(Activity activity, int id) {
        return ((TextInputLayout) activity.findViewById(id)).getEditText().getText().toString();
    }

    /**
     * Presses the positive button of the newest androidx AlertDialog; the cast fails if the latest
     * dialog is of another kind.
     */
    private static void confirm() {
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
    }

    /**
     * Counts the documents in the collection whose gymownerid is the current owner's.
     */
    private int countOwned(String collection) {
        return await(db.collection(collection).whereEqualTo("gymownerid", ownerId).get()).size();
    }

    /** Home with one package stored, fab menu -> add member: the add member screen. */
    private Activity openAddMember() throws Exception {
        // The Gold package is stored before sign-in, so the add screen can offer it; fillNewMember
        // selects it at spinner position 1.
        String email = AppDriver.uniqueEmail();
        ownerId = AppDriver.registerOwner(email, "secret123", 30).gymownerid;
        Map<String, Object> pack = new HashMap<>(); // as AddPackageActivity writes it
        pack.put("gymownerid", ownerId);
        pack.put("packagename", "Gold");
        pack.put("amount", "1200");
        pack.put("duration", "1 Month");
        db.collection("packages").add(pack);
        AppDriver.idle();
        Activity home = AppDriver.signIn(email, "secret123");
        View tab = membersTab(home).requireView();
        // The fab menu is opened before its add-member button is tapped.
        tab.findViewById(R.id.fab_menu).performClick();
        tab.findViewById(R.id.fab_add_member).performClick();
        Activity add = AppDriver.next(home);
        assertEquals("AddMemberActivity", add.getClass().getSimpleName());
        return add;
    }

    @Test
    public void membersTabListsSearchesFiltersBlocksAndContacts() throws Exception {
        // Asha ends in 20 days and Bilal ended 5 days ago, so both are listed at first. The
        // filters below split them: inactive shows only Bilal, and active shows only Asha.
        Activity home = home("Asha Rao", "20", "Bilal Khan", "-5");
        MembersFragment tab = membersTab(home);
        assertEquals(2, tab.adapter.getItemCount());

        // The lower-case "asha" must still find "Asha Rao".
        tab.searchEditText.setText("asha");
        AppDriver.idle();
        assertEquals(1, tab.adapter.getItemCount());
        assertEquals("Asha Rao", ((Member) tab.adapter.items.get(0)).getName());
        // The search is cleared before the filter is switched, so the filter alone decides the
        // rows.
        tab.searchEditText.setText("");
        tab.requireView().findViewById(R.id.inactiveRb).performClick();
        AppDriver.idle();
        assertEquals(1, tab.adapter.getItemCount());
        assertEquals("Bilal Khan", ((Member) tab.adapter.items.get(0)).getName());
        tab.requireView().findViewById(R.id.activeRb).performClick();
        AppDriver.idle();
        Member asha = (Member) tab.adapter.items.get(0);
        assertEquals("Asha Rao", asha.getName());

        View card = row(tab, 0);
        card.findViewById(R.id.blockLayout).performClick();
        AppDriver.idle();
        // Blocking writes isBlocked true into the member's own document.
        assertEquals(Boolean.TRUE, doc("members", asha.getMemberId()).get("isBlocked"));

        card.findViewById(R.id.callLayout).performClick();
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent carries the member's stored phone as a tel: URI.
        assertEquals("tel:" + asha.getPhone(), dial.getDataString());
        Map<String, Object> template = new HashMap<>();
        template.put("title", "Fee due");
        template.put("message", "Your fee is due");
        // The template is stored in the signed-in owner's messageTemplates subcollection, found
        // through the shared client, so the sheet has exactly one template to offer.
        FirebaseFirestore.getInstance().collection("gymowners").document(GymAppManager.getSharedClient().velbeVanId)
                .collection("messageTemplates").add(template);
        Intent chat = pickTemplate(home, tab, card, R.id.whatsappLayout, 0); // template feature on: the template sheet
        // The template text is URL-encoded, with spaces as %20, and +91 is put before the phone.
        assertEquals("https://api.whatsapp.com/send?phone=+91" + asha.getPhone() + "&text=Your%20fee%20is%20due", chat.getDataString());
        // The SMS button opens the same sheet with TYPE 1 where WhatsApp gives 0. The picked text
        // arrives as sms_body, and the phone arrives as address.
        Intent sms = pickTemplate(home, tab, card, R.id.messageLayout, 1);
        assertEquals(asha.getPhone(), sms.getStringExtra("address"));
        assertEquals("Your fee is due", sms.getStringExtra("sms_body"));
        // The sheet is opened once more and cancelled: it must go away while Home stays open.
        card.findViewById(R.id.whatsappLayout).performClick();
        AppDriver.idle();
        tab.getParentFragmentManager().findFragmentByTag("TAG:MCF").requireView().findViewById(R.id.cancelButton).performClick();
        AppDriver.idle();
        assertNull(tab.getParentFragmentManager().findFragmentByTag("TAG:MCF"));
        assertFalse(home.isFinishing());
        // With the feature off, the contact buttons start their intents at once without a sheet.
        // The WhatsApp link is then checked only up to the phone.
        GymAppManager.getSharedClient().velbeVan.setTemplateFeatureEnabled(false); // as the gym tab's switch does
        card.findViewById(R.id.whatsappLayout).performClick();
        assertTrue(shadowOf(home).getNextStartedActivity().getDataString()
                .startsWith("https://api.whatsapp.com/send?phone=+91" + asha.getPhone()));
        card.findViewById(R.id.messageLayout).performClick();
        assertEquals(asha.getPhone(), shadowOf(home).getNextStartedActivity().getStringExtra("address"));
    }

    /** A row's contact button with templates on: the sheet with the row's TYPE, its one template picked; the started intent. */
    private static Intent pickTemplate(Activity home, MembersFragment tab, View card, int button, int type) {
        // Taps the contact button, then checks that the sheet under tag TAG:MCF got the expected
        // TYPE argument. It lays out the template list so that its only row exists and taps it.
        // The sheet must then be gone, and the intent Home started is returned.
        card.findViewById(button).performClick();
        AppDriver.idle();
        androidx.fragment.app.Fragment sheet = tab.getParentFragmentManager().findFragmentByTag("TAG:MCF");
        assertEquals(type, sheet.requireArguments().getInt("TYPE"));
        RecyclerView templates = sheet.requireView().findViewById(R.id.templateList);
        // measure(0, 0) passes unspecified specs; the layout then gives the list 480 by 800 so
        // that its first child exists.
        templates.measure(0, 0);
        templates.layout(0, 0, 480, 800);
        assertEquals(1, templates.getAdapter().getItemCount());
        templates.getChildAt(0).findViewById(R.id.cardView).performClick();
        AppDriver.idle();
        assertNull("the sheet stays", tab.getParentFragmentManager().findFragmentByTag("TAG:MCF"));
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void deletingAMemberRemovesTheMemberAndAllTheirBillsInOneBatch() throws Exception {
        // Both counts are checked as 1 before the delete, so the zeros afterwards prove the bill
        // and the service were removed with the member.
        Activity home = home("Dev Patel", "10");
        MembersFragment tab = membersTab(home);
        String id = ((Member) tab.adapter.items.get(0)).getMemberId();
        assertEquals(1, count("member-packages", id));
        assertEquals(1, count("member-services", id));

        // The row's deleteButton opens a popup menu rather than deleting; entry 1 deletes, and
        // confirm accepts the dialog.
        row(tab, 0).findViewById(R.id.deleteButton).performClick();
        pickMenuItem(1); // edit_menu_member: edit, delete
        confirm();
        assertFalse(doc("members", id).exists());
        assertEquals(0, count("member-packages", id));
        assertEquals(0, count("member-services", id));
    }

    /** The add member form: name, phone, joined today, male, general training, the Gold package. */
    private static void fillNewMember(Activity add, String name, String phone) {
        // The join date is set straight into its EditText without the date picker, and spinner
        // position 1 selects the Gold package that openAddMember stored.
        AppDriver.type(add, R.id.nameInputLayout, name);
        AppDriver.type(add, R.id.phoneInputLayout, phone);
        ((EditText) add.findViewById(R.id.dojEditText)).setText(AppDriver.date(0));
        add.findViewById(R.id.maleRb).performClick();
        add.findViewById(R.id.gtrainingRb).performClick();
        ((Spinner) add.findViewById(R.id.packageSpinner)).setSelection(1);
        AppDriver.idle();
    }

    @Test
    public void addMemberSavesTheMemberAndItsFirstPackageBill() throws Exception {
        Activity add = openAddMember();
        fillNewMember(add, "Chetan Das", "9812345678");
        // Gold costs 1200. Paying 500 leaves 1200 - 500 = 700 due, which is shown on screen and
        // stored as the bill's damount.
        assertEquals("1200", AppDriver.text(add, R.id.tamountTextView));
        AppDriver.type(add, R.id.paidAmountInputLayout, "500");
        assertEquals("700", AppDriver.text(add, R.id.dueAmountTextView));
        AppDriver.click(add, R.id.actionButton);

        // Saving starts the bill screen; its class name is compared after everything up to the
        // last dot is stripped.
        Intent bill = shadowOf(add).getNextStartedActivity();
        assertNotNull("no bill screen", bill);
        assertEquals("DorsaBexActivity", bill.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        QuerySnapshot members = await(db.collection("members").whereEqualTo("gymownerid", ownerId).get());
        assertEquals(1, members.size());
        DocumentSnapshot member = members.getDocuments().get(0);
        assertEquals("Chetan Das", member.get("name"));
        // doj is stored as the same date string that AppDriver.date(0) put into the form.
        assertEquals(AppDriver.date(0), member.get("doj"));
        QuerySnapshot bills = await(db.collection("member-packages").whereEqualTo("memberId", member.getId()).get());
        assertEquals(1, bills.size());
        assertEquals("Gold", bills.getDocuments().get(0).get("packageName"));
        assertEquals("700", bills.getDocuments().get(0).get("damount"));
    }

    @Test
    public void addMemberRefusesAnEmptyName() throws Exception {
        Activity add = openAddMember();
        AppDriver.type(add, R.id.phoneInputLayout, "9812345678");
        AppDriver.click(add, R.id.actionButton);
        // With no name, the save sets the name layout's error and writes nothing. No activity
        // starts, and the owner has no members.
        assertEquals(add.getString(R.string.name_err_msz),
                String.valueOf(((TextInputLayout) add.findViewById(R.id.nameInputLayout)).getError()));
        assertEquals(null, shadowOf(add).getNextStartedActivity());
        assertEquals(0, countOwned("members"));
    }

    @Test
    public void thePurchaseDateCanBePickedOnAndroidBelow8() throws Exception {
        Activity add = openAddMember();
        // SDK_INT is saved, set to 25 only around the click, and restored in finally. Later code
        // and tests see the real level even if the click throws.
        int sdk = android.os.Build.VERSION.SDK_INT;
        org.robolectric.util.ReflectionHelpers.setStaticField(android.os.Build.VERSION.class, "SDK_INT", 25);
        try {
            add.findViewById(R.id.et_purchase_date).performClick();
        } finally {
            org.robolectric.util.ReflectionHelpers.setStaticField(android.os.Build.VERSION.class, "SDK_INT", sdk);
        }
        assertTrue("no date picker", ShadowDialog.getLatestDialog() instanceof android.app.DatePickerDialog);
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based, so (2025, 0, 10) is 10 January 2025, shown as 10-Jan-2025.
        picker.updateDate(2025, 0, 10);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
        assertEquals("10-Jan-2025", ((EditText) add.findViewById(R.id.et_purchase_date)).getText().toString());
    }

    @Test
    public void memberDetailsShowProfileBillsAndServicesAndDeleteABill() throws Exception {
        Activity home = home("Esha Iyer", "15");
        MembersFragment tab = membersTab(home);
        String id = ((Member) tab.adapter.items.get(0)).getMemberId();
        // Tapping the card opens the details screen for that member.
        row(tab, 0).findViewById(R.id.cardview).performClick();
        Activity details = AppDriver.next(home);
        assertEquals("Esha Iyer", AppDriver.text(details, R.id.nameTextView));
        RecyclerView bills = details.findViewById(R.id.packagesRv);
        assertEquals(1, bills.getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) details.findViewById(R.id.servicesRv)).getAdapter().getItemCount());

        // The bills list is laid out by hand, as in row, so the first bill has a view to tap.
        bills.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        bills.layout(0, 0, 1080, 2000);
        bills.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.deleteButton).performClick();
        confirm();
        assertEquals(0, count("member-packages", id));
        DocumentSnapshot member = doc("members", id);
        // Deleting the only bill resets the member's stored paid and due amounts to "0".
        assertEquals("0", member.get("pamount"));
        assertEquals("0", member.get("damount"));
    }

    @Test
    public void editMemberFromDetailsUpdatesTheMember() throws Exception {
        Activity home = home("Farah Ali", "15");
        MembersFragment tab = membersTab(home);
        String id = ((Member) tab.adapter.items.get(0)).getMemberId();
        row(tab, 0).findViewById(R.id.cardview).performClick();
        Activity details = AppDriver.next(home);
        AppDriver.click(details, R.id.editMemberBtn);
        Activity edit = AppDriver.next(details);
        assertEquals("Farah Ali", field(edit, R.id.nameInputLayout));
        AppDriver.type(edit, R.id.nameInputLayout, "Farah Khan");
        AppDriver.type(edit, R.id.addressInputLayout, "Lake Road 5");
        ((TextInputLayout) edit.findViewById(R.id.dateInputLayout)).getEditText().performClick();
        // Tapping the date field opens a DatePickerDialog, and the test sets 10 January 2000 on
        // it.
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2000, 0, 10);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
        AppDriver.click(edit, R.id.actionButton);
        assertEquals("HomeActivity", AppDriver.next(edit).getClass().getSimpleName());
        DocumentSnapshot member = doc("members", id);
        assertEquals("Farah Khan", member.get("name"));
        assertEquals("Lake Road 5", member.get("address"));
        assertEquals("10-Jan-2000", member.get("dob"));
        // The stored age must equal the whole years from 10 January 2000 to today; java.time
        // computes this, so the expectation follows the day of the run.
        assertEquals((long) java.time.Period.between(java.time.LocalDate.of(2000, 1, 10), java.time.LocalDate.now()).getYears(),
                ((Number) member.get("age")).longValue());
    }

    @Test
    public void aMemberDeletedWhileASearchNarrowsTheListStaysGone() throws Exception {
        Activity home = home("Gita Sen", "10", "Hari Om", "10");
        MembersFragment tab = membersTab(home);
        // Once "gita" narrows the list, row 0 is Gita Sen. After the delete the result must be
        // empty, and clearing the search must not bring her back.
        tab.searchEditText.setText("gita");
        AppDriver.idle();
        row(tab, 0).findViewById(R.id.deleteButton).performClick();
        pickMenuItem(1);
        confirm();
        assertEquals(0, tab.adapter.getItemCount());
        tab.searchEditText.setText("");
        // The active filter reloads the list, and only Hari Om remains.
        AppDriver.click(home, R.id.activeRb);
        assertEquals(1, tab.adapter.getItemCount());
        assertEquals("Hari Om", ((Member) tab.adapter.items.get(0)).getName());
    }

    @Test
    public void editFromTheCardMenuKeepsTheMembersReminder() throws Exception {
        String email = AppDriver.uniqueEmail();
        ownerId = AppDriver.registerOwner(email, "secret123", 30).gymownerid;
        // The member is stored first, then given a reminderModel map, and only then is Home signed
        // in. Opening the edit screen from the card menu and saving with no change must keep that
        // map.
        String id = member("Jaya Roy", 10);
        Map<String, Object> reminder = new HashMap<>();
        reminder.put("title", "Fee due");
        db.collection("members").document(id).update("reminderModel", reminder);
        Activity home = AppDriver.signIn(email, "secret123");
        row(membersTab(home), 0).findViewById(R.id.deleteButton).performClick();
        pickMenuItem(0); // edit
        AppDriver.click(AppDriver.next(home), R.id.actionButton);
        assertEquals("Fee due", ((Map<?, ?>) doc("members", id).get("reminderModel")).get("title"));
    }

    @Test
    public void grantingContactsAfterAPhotoPickOpensTheContactPicker() throws Exception {
        Activity add = openAddMember();
        AppDriver.click(add, R.id.profileImageView);
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        Uri photo = Uri.fromFile(new File("/storage/emulated/0/DCIM/photo.png")); // unreadable without the storage permission
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        assertEquals(0, shadowOf(add).getLastRequestedPermission().requestCode); // the photo waits for the storage grant
        // The phone field's end icon asks for the contacts permission with request code 1212.
        add.findViewById(R.id.phoneInputLayout).findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        assertEquals(1212, shadowOf(add).getLastRequestedPermission().requestCode);
        shadowOf(add.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // The grant is recorded and the permission callback is called by hand. After that, the
        // contact picker must start even though the photo is still waiting.
        add.onRequestPermissionsResult(1212, new String[]{Manifest.permission.READ_CONTACTS}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("PickContactActivity", shadowOf(add).getNextStartedActivityForResult().intent.getComponent().getShortClassName().replaceAll(".*\\.", ""));
    }

    @Test
    public void savingAMemberKeepsTheCalendarEventOfItsReminder() throws Exception {
        Activity add = addMemberWithReminder("Indu Pal", "9812345670");
        AppDriver.click(add, R.id.actionButton);
        assertTrue(add.isFinishing());
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(add); // the finished form goes
        ShadowContentResolver calendar = shadowOf(add.getApplication().getContentResolver());
        // One calendar insert and no deletes: saving the member and destroying the finished form
        // must leave the reminder's event in place.
        assertEquals(1, calendar.getInsertStatements().size());
        assertTrue(calendar.getDeletedUris().isEmpty());
    }

    @Test
    public void switchingAMemberToPersonalTrainingTakesTheFirstTrainer() throws Exception {
        String email = AppDriver.uniqueEmail();
        ownerId = AppDriver.registerOwner(email, "secret123", 30).gymownerid;
        String id = member("Kiran Bose", 10);
        Map<String, Object> trainer = new HashMap<>(); // as AddTrainerActivity writes it
        // The trainer id is built from the owner id and used both as the field and as the document
        // id, so the member's trainerId can be compared with it.
        trainer.put("trainerId", "t" + ownerId);
        trainer.put("gymownerid", ownerId);
        trainer.put("name", "Coach Anil");
        db.collection("trainers").document("t" + ownerId).set(trainer);
        Activity home = AppDriver.signIn(email, "secret123");
        row(membersTab(home), 0).findViewById(R.id.deleteButton).performClick();
        pickMenuItem(0); // edit
        Activity edit = AppDriver.next(home);
        // With one trainer stored, choosing personal training must set trainerId to that trainer
        // and trainingtype to "Personal training".
        edit.findViewById(R.id.ptRb).performClick();
        AppDriver.click(edit, R.id.actionButton);
        DocumentSnapshot member = doc("members", id);
        assertEquals("t" + ownerId, member.get("trainerId"));
        assertEquals("Personal training", member.get("trainingtype"));
    }

    /** The add member form, filled, with a reminder set on the reminder screen. */
    private Activity addMemberWithReminder(String name, String phone) throws Exception {
        Activity add = openAddMember();
        fillNewMember(add, name, phone);
        AppDriver.type(add, R.id.paidAmountInputLayout, "500");
        // Each of the four date and time fields opens a platform AlertDialog, whose positive
        // button accepts the value already preset in it.
        throughReminderScreen(add, reminder -> {
            AppDriver.type(reminder, R.id.titleLayout, "Fee due");
            AppDriver.type(reminder, R.id.descriptionLayout, "Collect the fee");
            for (int id : new int[]{R.id.startDateLayout, R.id.startTimeLayout, R.id.endDateLayout, R.id.endTimeLayout}) {
                ((TextInputLayout) reminder.findViewById(id)).getEditText().performClick();
                ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                AppDriver.idle();
            }
            AppDriver.click(reminder, R.id.saveButton);
        });
        return add;
    }

    /** Taps the add screen's reminder link, works the reminder screen, and hands its result back. */
    private static void throughReminderScreen(Activity add, java.util.function.Consumer<Activity> work) {
        // Starts the reminder screen from the add screen's link and runs work on it. Its result
        // code and intent are then handed back by hand; the intent is taken rather than peeked, so
        // it is consumed.
        AppDriver.click(add, R.id.addReminderTextView);
        Intent open = shadowOf(add).getNextStartedActivityForResult().intent;
        Activity reminder = AppDriver.open(open);
        work.accept(reminder);
        shadowOf(add).receiveResult(open, shadowOf(reminder).getResultCode(), shadowOf(reminder).getResultIntent());
    }

    @Test
    public void aReminderDeletedBeforeSavingIsNotSavedWithTheMember() throws Exception {
        Activity add = addMemberWithReminder("Lata Jain", "9812345671");
        throughReminderScreen(add, reminder -> AppDriver.click(reminder, R.id.actionButton)); // the toolbar's delete
        AppDriver.click(add, R.id.actionButton);
        assertTrue(add.isFinishing());
        QuerySnapshot members = await(db.collection("members").whereEqualTo("gymownerid", ownerId).get());
        // After the reminder is deleted on a second visit, the saved member has no reminderModel
        // field.
        assertNull(members.getDocuments().get(0).get("reminderModel"));
    }
}
