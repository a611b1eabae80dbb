/*
 * Reads the device's contacts for PickContactActivity and turns every phone number into a
 * ContactModel made of cleaned digits, a type label and the contact's name. The main query lists
 * contacts sorted by display name, and for each contact that has a number, a second query fetches
 * its phone rows. The result is stored in the activity's contacts field and appended to
 * filteredContacts. InitPickerSuspend is then launched on the main thread in the same scope to
 * build the list UI.
 */
package app.picker;

import kotlin.jvm.internal.Intrinsics;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import app.contact.ContactModel;
import kotlin.Unit;
import prisavio.AppUtils;
import kotlin.coroutines.Continuation;
import in.elrerel.mygym.ui.addmember.contacts.contactsActivities.PickContactActivity;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import contactsource.ContactRepository;
import contactpicker.PickContactViewModel;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;

public final class LoadContactsSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The CoroutineScope given to create, kept so the body can launch the follow-up step in it.
     */
    public Object scope;
    public final PickContactActivity activity;

    public LoadContactsSuspend(PickContactActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        LoadContactsSuspend loadContactsSuspend = new LoadContactsSuspend(
                this.activity, continuation);
        loadContactsSuspend.scope = scope;
        return loadContactsSuspend;
    }

    /**
     * Builds an instance carrying the scope and runs the body straight through; the body has no
     * suspension point, so the whole read happens inside this call.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        LoadContactsSuspend value = (LoadContactsSuspend) this.create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        value.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);

        final CoroutineScope scope = (CoroutineScope) this.scope;

        // The activity's view model must be set before this runs; otherwise an
        // uninitialized-property exception is thrown.
        PickContactViewModel viewModel = this.activity.pickContactViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pickContactViewModel");
            throw null;
        }
        ContactRepository repository = viewModel.contactRepository;
        ArrayList contacts;
        if (repository != null) {
            Context context = repository.context;
            // All columns and no row filter, sorted ascending by display_name.
            Cursor cursor = context.getContentResolver()
                    .query(ContactsContract.Contacts.CONTENT_URI, null, null, null, "display_name ASC");
            if (cursor == null) {
                // A null cursor leaves contacts null. The message is posted with runOnUiThread so
                // it appears on the main thread, whichever thread runs this body.
                this.activity.runOnUiThread(() -> AppUtils.showMessage(context, "No contacts found"));
                contacts = null;
            } else {
                contacts = new ArrayList();
                // A cursor with no rows also gives null rather than an empty list.
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        String name = cursor.getString(cursor.getColumnIndex("display_name"));
                        String contactId = cursor.getString(cursor.getColumnIndex("_id"));
                        // Contacts without a phone number are skipped; the flag is parsed as an
                        // integer, so a missing or non-numeric value throws.
                        if (Integer.parseInt(cursor.getString(cursor.getColumnIndex("has_phone_number"))) > 0) {
                            ContentResolver contentResolver = context.getContentResolver();
                            Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
                            // One query per contact, matched on its _id. Each phone row adds its
                            // own ContactModel, so a contact with two numbers appears twice.
                            Cursor phoneCursor = contentResolver.query(uri, null, "contact_id = ?", new String[]{contactId}, null);
                            while (phoneCursor != null && phoneCursor.moveToNext()) {
                                String number = phoneCursor.getString(phoneCursor.getColumnIndexOrThrow("data1"));
                                // data2 holds the phone type code, which the switch below turns
                                // into a label; codes not listed, such as 8 or 11, get an empty
                                // label.
                                int phoneType = phoneCursor.getInt(phoneCursor.getColumnIndex("data2"));
                                String digits = "";
                                String label;
                                switch (phoneType) {
                                    case 0:
                                        label = "Custom";
                                        break;
                                    case 1:
                                        label = "Home";
                                        break;
                                    case 2:
                                        label = "Mobile";
                                        break;
                                    case 3:
                                        label = "Work";
                                        break;
                                    case 4:
                                        label = "Fax Work";
                                        break;
                                    case 5:
                                        label = "Fax Home";
                                        break;
                                    case 6:
                                        label = "Pager";
                                        break;
                                    case 7:
                                        label = "Other";
                                        break;
                                    case 9:
                                        label = "Car";
                                        break;
                                    case 10:
                                        label = "Company Main";
                                        break;
                                    case 12:
                                        label = "Main";
                                        break;
                                    case 13:
                                        label = "Other Fax";
                                        break;
                                    case 19:
                                        label = "Assistant";
                                        break;
                                    default:
                                        label = "";
                                        break;
                                }
                                // Keeps only digit characters: "+91 98765-43210" becomes
                                // "919876543210", whose 12 digits are cut below to "9876543210",
                                // and "098765 43210" gives 11 digits and loses its first one.
                                int length = number.length();
                                for (int index = 0; index < length; index++) {
                                    if (Character.isDigit(number.charAt(index))) {
                                        digits = digits + number.charAt(index);
                                    }
                                }
                                // Drop a two- or one-digit prefix so that ten digits remain
                                if (digits.length() == 12) {
                                    digits = digits.substring(2);
                                }
                                // Runs after the 12-digit check, which already leaves 10 digits,
                                // so at most one cut happens; lengths other than 11 or 12 are kept
                                // as they are.
                                if (digits.length() == 11) {
                                    digits = digits.substring(1);
                                }
                                contacts.add(new ContactModel(digits, label, name));
                            }
                            // Each phone cursor is closed once its rows are read, before moving on
                            // to the next contact.
                            if (phoneCursor != null) {
                                phoneCursor.close();
                            }
                        }
                    }
                } else {
                    contacts = null;
                }
                // The main cursor is closed whether or not it had rows.
                cursor.close();
            }
        } else {
            contacts = null;
        }
        // contacts may be null here, from a missing repository, a null cursor or a cursor with no
        // rows.
        this.activity.contacts = contacts;
        if (contacts != null) {
            // addAll appends without clearing, so filteredContacts keeps whatever it held before
            // this load.
            this.activity.filteredContacts.addAll(contacts);
        }

        CoroutineDispatcher coroutineDispatcher = Dispatchers.getDefault();
        // Switches to the main thread for the UI setup; launch returns at once, and
        // InitPickerSuspend runs afterwards in the same scope.
        kotlinx.coroutines.BuildersKt.launch(scope, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new InitPickerSuspend(this.activity, null));

        return Unit.INSTANCE;
    }
}
