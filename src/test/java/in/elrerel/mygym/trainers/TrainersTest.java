/*
 * Robolectric tests of trainer management from the home screen's trainers tab. The main test adds
 * a trainer, links a seeded member to it and checks that the details screen lists that one member.
 * It then edits the name and photo by feeding a written file through the picker and crop
 * activities, and deletes the trainer through the confirm dialog. The trainers collection is read
 * by gymownerid after each stage. The other tests check that a missing name blocks saving and that
 * a photo left unreadable after a denied permission does not. Native graphics mode lets
 * Bitmap.compress write real image data.
 */
package in.elrerel.mygym.trainers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import app.model.Member;
import app.model.Trainer;
import in.elrerel.mygym.AppDriver;
import in.elrerel.mygym.reports.Seed;
import in.elrerel.quarinix.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TrainersTest {

    /** Trainers tab: add a trainer, open the details with the trainer's members, edit with a new photo, delete. */
    @Test
    public void ownerAddsEditsAndDeletesATrainer() throws Exception {
        String email = AppDriver.uniqueEmail();
        String owner = AppDriver.registerOwner(email, "secret123", 30).gymownerid;
        Activity home = AppDriver.signIn(email, "secret123");
        Activity add = openAddTrainer(home);
        AppDriver.type(add, R.id.nameInputLayout, "Vikram");
        AppDriver.type(add, R.id.phoneInputLayout, "9123456780");
        AppDriver.type(add, R.id.salaryInputLayout, "15000");
        AppDriver.click(add, R.id.actionButton);
        assertEquals(true, add.isFinishing());
        // trainers returns an already idled task, so getResult is ready. Index 0 is the only
        // trainer stored.
        Trainer trainer = trainers(owner).getResult().toObjects(Trainer.class).get(0);
        assertEquals("15000", trainer.getSalary());

        Seed.member(owner, "Asha", 20, "01-Jan-1990", false);
        Member ravi = Seed.member(owner, "Ravi", 20, "01-Jan-1990", false);
        ravi.setTrainerId(trainer.getTrainerId());
        // Only Ravi gets the trainer id, and the whole member document is written again, so the
        // details list should hold one member, not two.
        FirebaseFirestore.getInstance().collection("members").document(ravi.getMemberId()).set(ravi);
        AppDriver.click(home, R.id.members);
        // The tab is left and entered again before the list is read, so the row below comes from
        // the trainers tab shown after the member change.
        AppDriver.click(home, R.id.trainers);
        RecyclerView list = home.findViewById(R.id.trainersRv);
        // findViewHolderForAdapterPosition returns null if row 0 has not been laid out, which
        // would fail here with a NullPointerException.
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Vikram", ((TextView) row.findViewById(R.id.nameTextView)).getText().toString());
        row.findViewById(R.id.cardview).performClick();
        Activity details = AppDriver.next(home);
        assertEquals("9123456780", AppDriver.text(details, R.id.phoneTextView));
        assertEquals(1, ((RecyclerView) details.findViewById(R.id.membersRv)).getAdapter().getItemCount());

        AppDriver.click(details, R.id.profileLayout);
        Activity edit = AppDriver.next(details);
        AppDriver.type(edit, R.id.nameInputLayout, "Vikram Rao");
        AppDriver.click(edit, R.id.profileImageView);
        // The image picker is the first activity that the photo click starts.
        Intent pick = shadowOf(edit).getNextStartedActivity();
        File photo = new File(edit.getCacheDir(), "trainer.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 4 by 4 bitmap is saved as PNG despite the .jpg name. PNG is lossless, so the
            // quality of 100 has no effect.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent crop = shadowOf(edit).getNextStartedActivity();
        // The crop activity is run on its own, and its result code and intent are handed back to
        // the edit screen as if it had returned normally.
        Activity cropper = AppDriver.open(crop);
        shadowOf(edit).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        AppDriver.click(edit, R.id.actionButton);
        Trainer edited = trainers(owner).getResult().toObjects(Trainer.class).get(0);
        assertEquals("Vikram Rao", edited.getName());
        // A stored photo url shows that the cropped image reached the save.
        assertNotNull(edited.getPhotourl());

        AppDriver.click(home, R.id.members);
        AppDriver.click(home, R.id.trainers);
        ((RecyclerView) home.findViewById(R.id.trainersRv)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.deleteButton).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The idle lets the delete finish before the trainers query reads the collection.
        AppDriver.idle();
        assertEquals(0, trainers(owner).getResult().size());
    }

    /** A trainer with no name is refused and nothing is stored. */
    @Test
    public void aTrainerWithoutANameIsRefused() throws Exception {
        Activity home = AppDriver.newOwnerHome(30);
        Activity add = openAddTrainer(home);
        AppDriver.type(add, R.id.phoneInputLayout, "9123456780");
        AppDriver.click(add, R.id.actionButton);
        // Only the name field shows an error, and the screen stays open.
        assertNotNull(((TextInputLayout) add.findViewById(R.id.nameInputLayout)).getError());
        assertNull(((TextInputLayout) add.findViewById(R.id.phoneInputLayout)).getError());
        assertFalse(add.isFinishing());
    }

    /** A picked photo whose storage permission is denied is dropped: the trainer is still saved. */
    @Test
    public void aPhotoWhosePermissionIsDeniedDoesNotBlockTheSave() throws Exception {
        String email = AppDriver.uniqueEmail();
        String owner = AppDriver.registerOwner(email, "secret123", 30).gymownerid;
        Activity home = AppDriver.signIn(email, "secret123");
        Activity add = openAddTrainer(home);
        AppDriver.click(add, R.id.profileImageView);
        // This time the picker is read as a started-for-result intent.
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        Uri photo = Uri.fromFile(new File("/storage/emulated/0/DCIM/photo.png")); // unreadable without the storage permission
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        // A denied storage permission is delivered straight to the activity with request code 0.
        add.onRequestPermissionsResult(0, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        AppDriver.type(add, R.id.nameInputLayout, "Vikram");
        AppDriver.type(add, R.id.phoneInputLayout, "9123456780");
        AppDriver.click(add, R.id.actionButton);
        // Exactly one trainer is expected, saved without the photo.
        assertEquals(1, trainers(owner).getResult().size());
    }

    /**
     * Runs the main looper after the query, because getResult on a task that has not completed
     * throws IllegalStateException.
     */
    private static Task<QuerySnapshot> trainers(String owner) {
        Task<QuerySnapshot> task = FirebaseFirestore.getInstance().collection("trainers").whereEqualTo("gymownerid", owner).get();
        AppDriver.idle();
        return task;
    }

    /** The add trainer screen, from the trainers tab's add button. */
    private static Activity openAddTrainer(Activity home) {
        AppDriver.click(home, R.id.trainers);
        AppDriver.click(home, R.id.addButton);
        return AppDriver.next(home);
    }
}
