/*
 * Turns each attendance snapshot for one member into a three-column table of date, check-in and
 * check-out, or hides the attendance section when the query returns nothing. MemberProfileListener
 * registers it, and it writes straight into the fragment's dataTable and attendanceDetailsLayout,
 * so those views must already be bound. Each new snapshot rebuilds the header and rows from
 * scratch.
 */
package app.listeners;

import android.view.View;

import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import prisavio.PrisaVioHelper;
import ir.androidexception.datatable.model.DataTableHeader;
import ir.androidexception.datatable.model.DataTableRow;

public final class AttendanceListener implements EventListener {
    public final MemberProfileFragment fragment;

    public AttendanceListener(MemberProfileFragment memberProfileFragment) {
        fragment = memberProfileFragment;
    }

    public final void onEvent(Object obj, FirebaseFirestoreException firebaseFirestoreException) {
        QuerySnapshot querySnapshot = (QuerySnapshot) obj;
        // Errors and null snapshots are dropped without any message, and the table keeps whatever
        // it showed before.
        if (firebaseFirestoreException != null || querySnapshot == null) {
            return;
        }
        if (querySnapshot.isEmpty()) {
            fragment.attendanceDetailsLayout.setVisibility(View.GONE);
        } else {
            ArrayList dataRows = new ArrayList();
            // Each addPair call appends to the helper's primary and secondary lists, and those two
            // lists become the header's constructor arguments, one entry per column.
            PrisaVioHelper temp = new PrisaVioHelper(13);
            temp.addPair("Date", 1);
            temp.addPair("In time", 1);
            temp.addPair("Out time", 1);
            DataTableHeader dataHeader = new DataTableHeader((ArrayList) temp.primary, (ArrayList) temp.secondary);
            Iterator it = querySnapshot.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                QueryDocumentSnapshot queryDocumentSnapshot = (QueryDocumentSnapshot) it.next();
                // Only records that have a checkOut field become rows; others are skipped. If date
                // or checkIn is absent or null, requireNonNull throws NullPointerException.
                if (queryDocumentSnapshot.contains("checkOut")) {
                    Object date = queryDocumentSnapshot.get("date");
                    Objects.requireNonNull(date);
                    String obj2 = date.toString();
                    Object checkIn = queryDocumentSnapshot.get("checkIn");
                    Objects.requireNonNull(checkIn);
                    String obj3 = checkIn.toString();
                    ArrayList ele2 = new ArrayList();
                    ele2.add(obj2);
                    ele2.add(obj3);
                    Object smth = queryDocumentSnapshot.get("checkOut");
                    Objects.requireNonNull(smth);
                    ele2.add(smth.toString());
                    dataRows.add(new DataTableRow(ele2));
                }
            }
            fragment.dataTable.setHeader(dataHeader);
            fragment.dataTable.setRows(dataRows);
            // Inflating needs an activity, so if the fragment has been detached, the header and
            // rows are stored but not drawn.
            if (fragment.getActivity() != null) {
                fragment.dataTable.inflate(fragment.requireActivity());
            }
        }
    }
}
