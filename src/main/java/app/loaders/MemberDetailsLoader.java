/*
 * Receives the results of the member detail screen's loads and updates that screen. Each instance
 * is bound to one MemberDetailsActivity and a selector; invoke unpacks Resource results for
 * selectors 0, 1, 2 and any other value, and Boolean results for 3 and 4. handleResult turns a
 * Resource into attendance table rows, a packages list or a services list, or reloads the member.
 * handleFlag shows a message and, for selector 4, reloads services. The status-to-branch tables
 * LoadStateMap, ListStateMap and SaveStateMap each map only indexes 1 and 2 to a branch; every
 * other index gives 0, which none of the branches handle.
 */
package app.loaders;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import app.ui.adapters.RecyclerAdapter;

import adapters.BatchAdapter;


import enums.OrdinalArrays;

import prisavio.AppUtils;
import prisavio.PrisaVioHelper;

import in.elrerel.mygym.ui.memberdetails.MemberDetailsActivity;

import ir.androidexception.datatable.DataTable;
import ir.androidexception.datatable.model.DataTableHeader;
import ir.androidexception.datatable.model.DataTableRow;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.model.Member;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import app.result.Resource;

// One callback class shared by several member detail loads; switchingField selects which one.
public final class MemberDetailsLoader extends Lambda implements Function1 {
    /**
     * Every branch reads and writes this activity's views and fields, so those views must already
     * exist when results arrive.
     */
    public final MemberDetailsActivity activity;

    /**
     * 0 attendance, 1 packages, 2 services and any other Resource selector member reload; 3 and 4
     * take Boolean results.
     */
    public final int switchingField;

    public MemberDetailsLoader(MemberDetailsActivity memberDetailsActivity, int classId) {
        super(1);
        this.switchingField = classId;
        this.activity = memberDetailsActivity;
    }

    /**
     * Selectors 3 and 4 unbox the event directly, so a null Boolean throws NullPointerException.
     */
    @Override
    public final Object invoke(Object event) {
        switch (this.switchingField) {
            case 0:
                handleResult((Resource) event);
                return kotlin.Unit.INSTANCE;
            case 1:
                handleResult((Resource) event);
                return kotlin.Unit.INSTANCE;
            case 2:
                handleResult((Resource) event);
                return kotlin.Unit.INSTANCE;
            case 3:
                handleFlag(((Boolean) event).booleanValue());
                return kotlin.Unit.INSTANCE;
            case 4:
                handleFlag(((Boolean) event).booleanValue());
                return kotlin.Unit.INSTANCE;
            default:
                handleResult((Resource) event);
                return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * For selectors 0 to 2, a status of 0 or a null resource gives state -1, so nothing is shown.
     */
    public final void handleResult(Resource resource) {
        int state;
        int classId = this.switchingField;
        MemberDetailsActivity memberDetailsActivity = this.activity;
        if (classId == 0) {
            int status = resource != null ? resource.status : 0;
            if (status != 0) {
                // The switch map gives 1 only when OrdinalArrays.indexOf returns 1; any other
                // index gives 0 or 2, and the attendance branch has no branch for 2.
                state = LoadStateMap.switchMap[OrdinalArrays.indexOf(status)];
            } else {
                state = -1;
            }
            if (state == 1) {
                Object data = resource.data;
                Objects.requireNonNull(data);
                // An empty snapshot hides the attendance section instead of showing an empty
                // table.
                if (((QuerySnapshot) data).isEmpty()) {
                    View view = memberDetailsActivity.attendanceDetailsLayout;
                    Intrinsics.checkNotNull(view);
                    view.setVisibility(8);
                    return;
                }
                ArrayList rows = new ArrayList();
                // The helper gathers the header's paired values into its primary and secondary
                // lists; the three addPair calls give the three columns in the same order as each
                // row's cells.
                PrisaVioHelper helper = new PrisaVioHelper(13);
                helper.addPair("Date", 1);
                helper.addPair("In time", 1);
                helper.addPair("Out time", 1);
                DataTableHeader header = new DataTableHeader((ArrayList) helper.primary, (ArrayList) helper.secondary);
                Object snapshots = resource.data;
                Intrinsics.checkNotNull(snapshots);
                Iterator iterator = ((QuerySnapshot) snapshots).iterator();
                while (iterator.hasNext()) {
                    DocumentSnapshot documentSnapshot = (QueryDocumentSnapshot) iterator.next();
                    // Only records that have a checkOut field become rows. A record without one is
                    // skipped, and a matching record with no date or checkIn throws
                    // NullPointerException.
                    if (documentSnapshot.contains("checkOut")) {
                        Object dateValue = documentSnapshot.get("date");
                        Objects.requireNonNull(dateValue);
                        String date = dateValue.toString();
                        Object checkInValue = documentSnapshot.get("checkIn");
                        Objects.requireNonNull(checkInValue);
                        String checkIn = checkInValue.toString();
                        Object checkOutValue = documentSnapshot.get("checkOut");
                        Objects.requireNonNull(checkOutValue);
                        String checkOut = checkOutValue.toString();
                        Object logDate = documentSnapshot.get("date");
                        Objects.requireNonNull(logDate);
                        // The date is read a second time only to log it under the tag "test".
                        Log.i("test", "" + logDate);
                        ArrayList row = new ArrayList();
                        row.add(date);
                        row.add(checkIn);
                        row.add(checkOut);
                        rows.add(new DataTableRow(row));
                    }
                }
                // The header and rows are set before inflate builds the table; the section is made
                // visible only after it has been built.
                DataTable dataTable = memberDetailsActivity.dataTable;
                Intrinsics.checkNotNull(dataTable);
                dataTable.setHeader(header);
                DataTable dataTable2 = memberDetailsActivity.dataTable;
                Intrinsics.checkNotNull(dataTable2);
                dataTable2.setRows(rows);
                DataTable dataTable3 = memberDetailsActivity.dataTable;
                Intrinsics.checkNotNull(dataTable3);
                dataTable3.inflate(memberDetailsActivity.getApplicationContext());
                View view2 = memberDetailsActivity.attendanceDetailsLayout;
                Intrinsics.checkNotNull(view2);
                // Visibility 0 is View.VISIBLE, which reverses the View.GONE (8) set for empty
                // results.
                view2.setVisibility(0);
            }
        } else if (classId == 1) {
            int status = resource != null ? resource.status : 0;
            if (status != 0) {
                state = ListStateMap.switchMap[OrdinalArrays.indexOf(status)];
            } else {
                state = -1;
            }
            if (state == 1) {
                Object data = resource.data;
                Objects.requireNonNull(data);
                // The data is copied into a new list, so the adapter does not hold the Resource's
                // own collection.
                ArrayList items = new ArrayList((Collection) data);
                RelativeLayout relativeLayout = memberDetailsActivity.mainLayout;
                // The adapter is stored on the activity before it is attached, so the activity can
                // reach the same instance later.
                memberDetailsActivity.dialogHelper = new BatchAdapter(memberDetailsActivity, items, 1);
                RecyclerView recyclerView = memberDetailsActivity.packagesRecyclerView;
                Intrinsics.checkNotNull(recyclerView);
                recyclerView.setLayoutManager(new LinearLayoutManager(memberDetailsActivity.getApplicationContext()));
                RecyclerView recyclerView2 = memberDetailsActivity.packagesRecyclerView;
                Intrinsics.checkNotNull(recyclerView2);
                recyclerView2.setAdapter(memberDetailsActivity.dialogHelper);
            } else if (state == 2) {
                // State 2 shows a generic error snackbar; any other state leaves the list
                // unchanged.
                MemberDetailsActivity.showSnackbarAndHideKeyboard(memberDetailsActivity, memberDetailsActivity.mainLayout, "Error loading data");
            }
        } else if (classId != 2) {
            // Reached for selectors other than 0, 1 and 2. Status 2 reloads the member's data from
            // the member held by the activity, which must be non-null.
            if ((resource != null ? resource.status : 0) == 2) {
                Member member = memberDetailsActivity.member;
                Intrinsics.checkNotNull(member);
                memberDetailsActivity.loadZenvoLin(member);
                return;
            }
            Throwable error;
            // A failure with no error message shows nothing.
            String message = (resource == null || (error = resource.error) == null) ? null : error.getMessage();
            if (message != null) {
                AppUtils.showToast(memberDetailsActivity, message);
            }
        } else {
            int status = resource != null ? resource.status : 0;
            if (status != 0) {
                state = SaveStateMap.switchMap[OrdinalArrays.indexOf(status)];
            } else {
                state = -1;
            }
            if (state == 1) {
                Object data = resource.data;
                Intrinsics.checkNotNull(data);
                List items = (List) data;
                RelativeLayout relativeLayout2 = memberDetailsActivity.mainLayout;
                // Services use a RecyclerAdapter kept in callbackHelper, separate from the
                // packages adapter in dialogHelper.
                memberDetailsActivity.callbackHelper = new RecyclerAdapter(memberDetailsActivity, items, 0);
                RecyclerView recyclerView3 = memberDetailsActivity.servicesRecyclerView;
                Intrinsics.checkNotNull(recyclerView3);
                recyclerView3.setLayoutManager(new LinearLayoutManager(memberDetailsActivity.getApplicationContext()));
                RecyclerView recyclerView4 = memberDetailsActivity.servicesRecyclerView;
                Intrinsics.checkNotNull(recyclerView4);
                recyclerView4.setAdapter(memberDetailsActivity.callbackHelper);
            } else if (state == 2) {
                MemberDetailsActivity.showSnackbarAndHideKeyboard(memberDetailsActivity, memberDetailsActivity.mainLayout, "Error loading data");
            }
        }
    }

    /**
     * Selector 3 only reports the outcome. Any other selector acts only on true, then reloads the
     * member's services so the list drops the deleted entry; false shows nothing.
     */
    public final void handleFlag(boolean z) {
        int classId = this.switchingField;
        MemberDetailsActivity memberDetailsActivity = this.activity;
        if (classId != 3) {
            if (z) {
                MemberDetailsActivity.showSnackbarAndHideKeyboard(memberDetailsActivity, memberDetailsActivity.mainLayout, "Deleted");
                Member member = memberDetailsActivity.member;
                Intrinsics.checkNotNull(member);
                memberDetailsActivity.loadMemberServices(member);
                return;
            }
            return;
        }
        String str = "Updated";
        if (!z) {
            str = "Something went wrong";
        }
        AppUtils.showToast(memberDetailsActivity, str);
    }
}
