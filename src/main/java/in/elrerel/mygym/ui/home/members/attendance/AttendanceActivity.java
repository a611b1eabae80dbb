/*
 * Builds today's attendance screen from the gym's members and the attendance stored in Firestore.
 * onCreate wires the binding and view model, titles the screen with today's date and calls
 * fetchAttendance, whose result is observed through a QueryCallback holding this activity.
 * loadAttendance turns the shared client's active, unblocked members into AttendanceModel rows,
 * copies recorded check-in and check-out state onto them, stores the roster in the static
 * attendanceList and shows TakeAttendanceFragment. saveAttendance writes one member's record under
 * today's date, keyed by member id. The static fields are shared by every instance and outlive the
 * activity.
 */
package in.elrerel.mygym.ui.home.members.attendance;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.SearchView;

import androidx.appcompat.app.AppCompatActivity;
import app.rallato.NameComparator;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;

import app.attendance.AttendanceListener;
import app.attendance.AttendanceSearchListener;
import app.attendance.AttendanceViewModel;

import app.binding3.AttendanceBinding2;
import app.binding3.AttendanceBindingImpl;
import app.binding3.BaseDataBinding;

import app.gym.callbacks.GymRepository;
import app.gym.callbacks.KindAdapter;
import app.gym.callbacks.SuccessListener;
import app.gym.callbacks.ValueCallback;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;

import dmax.dialog.SpotsDialog;

import app.util.ErrorReporter;

import app.attendance2.TakeAttendanceFragment;

import workoutplan.GymAppManager;

import prisavio.AppUtils;
import prisavio.PrisaVioHelper;
import androidx.lifecycle.ViewModelProvider;

import handlers.QueryCallback;

import in.elrerel.quarinix.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import app.listeners.ErrorLogListener;

import app.model.AttendanceModel;
import app.model.Member;

import app.util.ProgressDialogHolder;

import app.listener.ViewModelFactory;

import app.result.ResultLiveData;

import app.util.DateHelper;

public final class AttendanceActivity extends AppCompatActivity implements AttendanceListener {
    public static final MutableLiveData liveData = new MutableLiveData();
    public static String gymId;
    /**
     * Holds AppUtils.formatDate of the current time, set in onCreate; the Firestore paths use
     * DateHelper.getToday() instead.
     */
    public static String todayDate;
    /**
     * Static: loadAttendance reads it as the recorded records and then replaces it with the full
     * merged roster.
     */
    public static List attendanceList = new ArrayList();
    public BaseDataBinding binding;
    public AttendanceViewModel viewModel;

    public static final void loadAttendance(AttendanceActivity attendanceActivity) {
        List arrayList;
        Iterable sortedList;
        List<AttendanceModel> attendanceList2;
        // Throws UninitializedPropertyAccessException if onCreate has not assigned viewModel yet,
        // so this must run after onCreate.
        attendanceActivity.getViewModel();
        List activityAttendanceList = attendanceList;
        Intrinsics.checkNotNullParameter(activityAttendanceList, "attendanceList");
        ArrayList arrayList2 = new ArrayList();
        // A null shared client is handled like an empty member list: the roster stays empty and
        // the fragment is still shown.
        GymRepository appResult = GymAppManager.getSharedClient();
        if (appResult != null) {
            arrayList = appResult.members;
        } else {
            arrayList = null;
        }
        if (arrayList != null && !arrayList.isEmpty()) {

            // Keep members whose membership has not expired and who are not blocked
            ArrayList field = new ArrayList();
            for (Object obj : arrayList) {
                Date onSuccess = AppUtils.parseDate(((Member) obj).getEdate());
                // A member stays when the parsed end date is not before now and the member is not
                // blocked; for example an end date of tomorrow is kept and one of yesterday is
                // dropped.
                if (!onSuccess.before(Calendar.getInstance().getTime()) && !((Member) obj).getIsBlocked()) {
                    field.add(obj);
                }
            }

            ArrayList selectorTemp = (ArrayList) CollectionsKt.toMutableList(field);
            Iterator it = selectorTemp.iterator();
            while (it.hasNext()) {
                Member member = (Member) it.next();
                // Every member starts unrecorded: both times "No Record" and both flags false.
                arrayList2.add(new AttendanceModel(member.getName(), member.getPhotourl(), member.getMemberId(), "No Record", "No Record", false, false));
            }

            // With no recorded attendance the roster keeps member order unsorted; the merge and
            // the sort below run only when records exist.
            if (!activityAttendanceList.isEmpty()) {
                // Copy the recorded check-in/check-out state onto each member's entry
                ArrayList collectionSizeOrDefault = new ArrayList(arrayList2.size());
                Iterator it2 = arrayList2.iterator();
                while (it2.hasNext()) {
                    AttendanceModel attendanceModel = (AttendanceModel) it2.next();

                    ArrayList filteredList = new ArrayList();
                    for (Object obj : activityAttendanceList) {
                        AttendanceModel attendanceModel2 = (AttendanceModel) obj;

                        // Intrinsics.areEqual is null-safe, so two null member ids also count as a
                        // match.
                        if (Intrinsics.areEqual(attendanceModel.getMemberId(), attendanceModel2.getMemberId())) {
                            filteredList.add(obj);
                        }
                    }
                    ArrayList arrayList6 = new ArrayList(filteredList.size());
                    Iterator it3 = filteredList.iterator();
                    while (it3.hasNext()) {
                        AttendanceModel existingAttendance = (AttendanceModel) it3.next();
                        // When several records share a member id, each overwrites the previous
                        // one, so the last in the list wins; a member with no record keeps the
                        // defaults.
                        attendanceModel.setCheckIn(existingAttendance.isCheckIn());
                        attendanceModel.setCheckOut(existingAttendance.isCheckOut());
                        attendanceModel.setCheckInTime(existingAttendance.getCheckInTime());
                        attendanceModel.setCheckOutTime(existingAttendance.getCheckOutTime());
                        arrayList6.add(Unit.INSTANCE);
                    }
                    collectionSizeOrDefault.add(arrayList6);
                }

                // Arrays.sort on objects is stable, so rows NameComparator ranks equal keep member
                // order; a roster of zero or one row is copied unsorted.
                NameComparator pVar = new NameComparator(2);
                if (arrayList2.size() <= 1) {
                    sortedList = CollectionsKt.toList(arrayList2);
                } else {
                    Object[] array = arrayList2.toArray(new Object[0]);
                    Intrinsics.checkNotNullParameter(array, "<this>");
                    if (array.length > 1) {
                        Arrays.sort(array, pVar);
                    }
                    sortedList = ArraysKt.asList(array);
                }
                // asList wraps a fixed-size array, so it is copied into a mutable list before
                // being stored.
                arrayList2 = (ArrayList) CollectionsKt.toMutableList(sortedList);
            }
            attendanceList2 = arrayList2;
        } else {
            attendanceList2 = arrayList2;
        }

        // attendanceList is static, so this assignment replaces the list for every instance.
        attendanceActivity.attendanceList = attendanceList2;
        attendanceActivity.showTabFragment();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ViewDataBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_attendance);
        Intrinsics.checkNotNullExpressionValue(binding, "setContentView(this, R.layout.activity_attendance)");
        this.binding = (BaseDataBinding) binding;
        setContentView(getBinding().getRoot());

        // The factory gets this activity and a PrisaVioHelper, which the view model exposes as
        // dataMediator.
        ViewModelFactory viewModelFactory = new ViewModelFactory(this, new PrisaVioHelper(this, new DateHelper(16)));

        this.viewModel = (AttendanceViewModel) new ViewModelProvider(this, viewModelFactory).get(AttendanceViewModel.class);

        getBinding();
        getViewModel();

        AttendanceBinding2 attendanceBinding = getBinding().attendanceBinding;

        AttendanceViewModel attendanceViewModel = getViewModel();
        AttendanceBindingImpl bindingImpl = (AttendanceBindingImpl) attendanceBinding;
        // The presenter field is assigned directly, so the binding is marked dirty by hand: bit 1
        // is set under the binding's own lock, then notifyChange and invalidateAll request a
        // rebind with the new presenter.
        bindingImpl.presenter = attendanceViewModel;
        synchronized (bindingImpl) {
            bindingImpl.mDirtyFlags |= 1L;
        }
        bindingImpl.notifyChange();
        bindingImpl.invalidateAll();

        getViewModel();
        Date time = Calendar.getInstance().getTime();
        String dateString = AppUtils.formatDate(time);
        // todayDate is static and each onCreate overwrites it.
        todayDate = dateString;
        gymId = DateHelper.getToday();
        attendanceBinding.titleText.setText(DateHelper.getToday());
        // AttendanceSearchListener is created without a reference to this activity or its roster.
        AttendanceSearchListener searchListener = new AttendanceSearchListener();
        ((SearchView) attendanceBinding.toolbar.searchView).setOnQueryTextListener(searchListener);

        // Runs last because fetchAttendance calls getViewModel, which throws before viewModel is
        // set.
        fetchAttendance(DateHelper.getToday());
    }

    /**
     * Shows a progress dialog stored in ProgressDialogHolder, then reads
     * gymowners/{velbeVanId}/attendanceList/{date}/attendance. The date string is the document id,
     * so it must have the same form saveAttendance writes under, DateHelper.getToday().
     */
    public final void fetchAttendance(String str) {
        String string = getString(R.string.text_fetching_records);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.text_fetching_records)");
        // The dialog is stored in the static ProgressDialogHolder.dialog; this method does not
        // dismiss it.
        AlertDialog showDialog = new SpotsDialog(this, string);
        showDialog.show();
        ProgressDialogHolder.dialog = showDialog;
        AttendanceViewModel attendanceViewModel = getViewModel();
        // getClass() throws NullPointerException if dataMediator is null; the Firestore access
        // itself goes through the shared client.
        attendanceViewModel.dataMediator.getClass();
        GymRepository workoutManager = GymAppManager.getSharedClient();
        ResultLiveData resultLiveData = null;
        // With no shared client, resultLiveData stays null and checkNotNull below throws
        // NullPointerException.
        if (workoutManager != null) {
            ResultLiveData attendanceLiveData = new ResultLiveData();
            CollectionReference reference = workoutManager.firestore.collection("gymowners").document(workoutManager.velbeVanId).collection("attendanceList").document(str).collection("attendance");
            QueryCallback workoutCallbacks = new QueryCallback(6, str, attendanceLiveData);
            // Success passes through SuccessListener to a QueryCallback holding the date and
            // attendanceLiveData, and ErrorReporter attaches failures to the same LiveData.
            Task addOnSuccessListener = reference.get().addOnSuccessListener(new SuccessListener(workoutCallbacks, 0));
            ErrorReporter.attachFailureListener(attendanceLiveData, 1, addOnSuccessListener);
            resultLiveData = attendanceLiveData;
        }
        Intrinsics.checkNotNull(resultLiveData);
        QueryCallback showMessage = new QueryCallback(8, str, this);
        // A second QueryCallback, holding the date and this activity, receives what
        // attendanceLiveData posts while the activity's lifecycle is active.
        resultLiveData.observe(this, new KindAdapter(showMessage, 16));
    }

    /**
     * Throws UninitializedPropertyAccessException before onCreate assigns binding, rather than
     * returning null.
     */
    public final BaseDataBinding getBinding() {
        BaseDataBinding baseDataBinding = this.binding;
        if (baseDataBinding != null) {
            return baseDataBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("dataBinding");
        throw null;
    }

    public final AttendanceViewModel getViewModel() {
        AttendanceViewModel attendanceViewModel = this.viewModel;
        if (attendanceViewModel != null) {
            return attendanceViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    /**
     * Writes to attendanceList/{today}/attendance/{memberId}, so a second save for the same member
     * on the same day replaces the first through set(). A null member id throws at checkNotNull,
     * and with no shared client nothing is written. Success is ignored; failures go to
     * ErrorLogListener.
     */
    public final void saveAttendance(AttendanceModel attendanceModel) {
        AttendanceViewModel attendanceViewModel = getViewModel();
        String today = DateHelper.getToday();
        attendanceViewModel.dataMediator.getClass();
        GymRepository workoutManager = GymAppManager.getSharedClient();
        if (workoutManager != null) {
            CollectionReference reference = workoutManager.firestore.collection("gymowners").document(workoutManager.velbeVanId).collection("attendanceList").document(today).collection("attendance");
            String memberId = attendanceModel.getMemberId();
            Intrinsics.checkNotNull(memberId);
            DocumentReference document = reference.document(memberId);
            Intrinsics.checkNotNullExpressionValue(document, "fireStoreDatabase.collec…tendanceModel.memberId!!)");
            document.set(attendanceModel).addOnSuccessListener(new ValueCallback(value -> null, 7)).addOnFailureListener(new ErrorLogListener(1));
        }
    }

    public final void showTabFragment() {
        // The summary tab is checked and the other two cleared so the radio group matches the
        // fragment shown below.
        getBinding().attendanceBinding.radioSummaryTab.setChecked(true);
        getBinding().attendanceBinding.radioDetailsTab.setChecked(false);
        getBinding().attendanceBinding.radioListTab.setChecked(false);
        // Each call replaces frameAttendance with a new fragment instance; commit() is
        // asynchronous, so the swap happens after this method returns.
        TakeAttendanceFragment takeAttendanceFragment = new TakeAttendanceFragment();
        FragmentManager beginTransaction = getSupportFragmentManager();
        beginTransaction.getClass();
        androidx.fragment.app.FragmentTransaction beginTransaction2 = beginTransaction.beginTransaction();
        beginTransaction2.replace(R.id.frameAttendance, takeAttendanceFragment);
        beginTransaction2.commit();
    }
}
