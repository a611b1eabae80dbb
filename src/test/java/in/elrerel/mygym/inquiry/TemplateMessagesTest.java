/*
 * Covers the owner's message templates screen: a save with a blank title is refused, a filled
 * template is saved, then edited, then deleted after a confirmation dialog. The list starts the
 * editor for a result. returnTo hands the editor's result code and intent back to the list by
 * hand, after which the test compares the messageTemplates documents with the list's adapter
 * count.
 */
package in.elrerel.mygym.inquiry;

import static in.elrerel.mygym.AppDriver.*;
import static in.elrerel.mygym.plans.Rows.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import in.elrerel.quarinix.R;

@RunWith(RobolectricTestRunner.class)
public class TemplateMessagesTest {

    /** Finishes the editor and hands its result to the list that launched it. */
    static void returnTo(Activity list, Activity editor) {
        // The editor must already be finishing after its save. The intent the list started for a
        // result is then passed back with the editor's result code and data.
        assertTrue(editor.isFinishing());
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        idle();
    }

    @Test
    public void ownerCreatesRefusingBlankTitleEditsAndDeletesTemplate() throws Exception {
        Activity list = gymRow(R.id.templateMessagesTextView);
        click(list, R.id.actionButton);
        // peek, unlike get, leaves the started intent queued, so returnTo can still take it later
        // with getNextStartedActivityForResult.
        Activity editor = open(shadowOf(list).peekNextStartedActivityForResult().intent);
        click(editor, R.id.saveTemplateButton);
        // Saving with no title puts the error on the title layout; the test then types a title and
        // saves again.
        assertEquals("Please enter a title", String.valueOf(((TextInputLayout) editor.findViewById(R.id.titleInputLayout)).getError()));
        type(editor, R.id.titleInputLayout, "Fee due");
        type(editor, R.id.messageContentInputLayout, "Your fee is due");
        click(editor, R.id.saveTemplateButton);
        returnTo(list, editor);
        assertEquals("Fee due", ownerDocs("messageTemplates").get(0).get("title"));
        // rows is kept and read again after the delete, so the same adapter must drop the removed
        // template.
        RecyclerView rows = list.findViewById(R.id.recyclerViewTemplateM);
        assertEquals(1, rows.getAdapter().getItemCount());

        tapRow(list, R.id.recyclerViewTemplateM, 0, R.id.editBtnIV);
        editor = open(shadowOf(list).peekNextStartedActivityForResult().intent);
        type(editor, R.id.messageContentInputLayout, "Pay by Friday");
        click(editor, R.id.saveTemplateButton);
        returnTo(list, editor);
        assertEquals("Pay by Friday", ownerDocs("messageTemplates").get(0).get("message"));

        // Deleting asks first: the newest dialog's positive button confirms, and idle lets the
        // removal reach storage and the list.
        tapRow(list, R.id.recyclerViewTemplateM, 0, R.id.deleteButtonIv);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(ownerDocs("messageTemplates").isEmpty());
        assertEquals(0, rows.getAdapter().getItemCount());
    }
}
