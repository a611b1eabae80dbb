/*
 * Drives the owner's inquiry flow from start to end under Robolectric. The home screen's floating
 * menu opens the inquiry list, and the form is filled there. A malformed email must be refused
 * before anything is stored, and a corrected email then saves the inquiry. The same home reopens
 * the list, and its first row is then searched, dialled, handed to add-member and deleted in that
 * order. Each step checks both the stored inquiry documents and the list adapter, so the steps
 * depend on the data the earlier ones left behind.
 */
package in.elrerel.mygym.inquiry;

import static in.elrerel.mygym.AppDriver.*;
import static in.elrerel.mygym.plans.Rows.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import in.elrerel.quarinix.R;

@RunWith(RobolectricTestRunner.class)
public class InquiryTest {

    @Test
    public void ownerSavesInquiryRefusingBadEmailThenCallsAddsAsMemberAndDeletes() throws Exception {
        // The home activity is kept for the whole test, so the second visit to the inquiry list is
        // made from it and sees the inquiry saved here.
        Activity home = newOwnerHome(30);
        click(home, R.id.fab_menu);
        click(home, R.id.fab_new_inquiry);
        Activity list = next(home);
        click(list, R.id.actionButton);
        Activity form = next(list);
        type(form, R.id.nameEditText, "Ravi Kumar");
        type(form, R.id.commentEditText, "Wants personal training");
        type(form, R.id.phoneEditText, "9876501234");
        type(form, R.id.et_country_code, "+44");
        type(form, R.id.emailEditText, "ravi@");
        click(form, R.id.btn_save);
        // The address "ravi@" must stop the save at validation: the email layout shows the error,
        // and the next assertion proves no inquiry document was written.
        assertEquals("Please enter a valid email", String.valueOf(((TextInputLayout) form.findViewById(R.id.email_layout)).getError()));
        assertTrue(ownerDocs("inquiry").isEmpty());
        type(form, R.id.emailEditText, "ravi@mail.com");
        click(form, R.id.btn_save);
        // A good save closes the form, and the first stored inquiry carries the typed name.
        assertTrue(form.isFinishing());
        assertEquals("Ravi Kumar", ownerDocs("inquiry").get(0).get("name"));

        click(home, R.id.fab_new_inquiry);
        list = next(home);
        // The reopened list must show the saved inquiry as its first row.
        assertEquals("Ravi Kumar", ((TextView) row(list, R.id.rv_inquiry_list, 0, R.id.tv_name)).getText().toString());
        android.widget.SearchView search = list.findViewById(R.id.searchView);
        search.setQuery("nobody", false);
        // idle lets the search filtering run before the adapter is read; a query that matches no
        // name leaves zero rows.
        idle();
        assertEquals(0, ((androidx.recyclerview.widget.RecyclerView) list.findViewById(R.id.rv_inquiry_list)).getAdapter().getItemCount());
        search.setQuery("ravi", false);
        idle();
        // The lower-case query "ravi" must bring back "Ravi Kumar", since every later row tap acts
        // on position 0.
        tapRow(list, R.id.rv_inquiry_list, 0, R.id.callLayout);
        Intent call = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        // Only the end of the data is checked, so any scheme or prefix before the number is
        // accepted.
        assertTrue(call.getData().toString().endsWith("9876501234"));
        tapRow(list, R.id.rv_inquiry_list, 0, R.id.tv_add_as_member);
        Activity addMember = next(list);
        assertEquals("AddMemberActivity", addMember.getClass().getSimpleName());
        // The country code typed on the inquiry form, +44, must arrive prefilled on the add-member
        // screen.
        assertEquals("+44", ((TextInputLayout) addMember.findViewById(R.id.til_country_code)).getEditText().getText().toString());
        tapRow(list, R.id.rv_inquiry_list, 0, R.id.deleteLayout);
        assertTrue(ownerDocs("inquiry").isEmpty());
        assertEquals(0, ((androidx.recyclerview.widget.RecyclerView) list.findViewById(R.id.rv_inquiry_list)).getAdapter().getItemCount());
    }
}
