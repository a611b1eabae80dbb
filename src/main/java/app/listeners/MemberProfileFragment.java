/*
 * Shows the signed-in member's profile. onCreateView binds the views, shows a loader and starts a
 * live Firestore query for the member document whose email matches the current user.
 * MemberProfileListener fills the views from that document and registers listeners for packages,
 * services and attendance, which write back into this fragment's public fields. onDestroyView
 * removes the member query and asks the listener to remove its child queries, so no callback
 * touches views after they are gone.
 */
package app.listeners;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.victor.loading.rotate.RotateLoading;

import in.elrerel.quarinix.R;

import ir.androidexception.datatable.DataTable;

import adapter.ItemListAdapter;
import app.quarinix.ui.AppHelper;

public class MemberProfileFragment extends Fragment {

    public AppHelper loading;
    public RotateLoading progressBar;

    public FirebaseFirestore firestore;
    public FirebaseAuth auth;
    /**
     * Handle of the member query, kept so onDestroyView can stop it; it is set to null there, so a
     * second call skips it.
     */
    private ListenerRegistration profileRegistration;
    /**
     * Owns the handles of the packages, services and attendance queries, which onDestroyView
     * releases through it.
     */
    private MemberProfileListener profileListener;

    public RelativeLayout mainLayout, loaderLayout;

    public LinearLayout callLayout, messageLayout, whatsappLayout, batchLayout, attendanceDetailsLayout;

    public AppCompatTextView nameTextView, emailTextView, phoneTextView, genderTextView, dobTextView, addressTextView,
            dojTextView, trainingTextView, batchTextView;

    public AppCompatImageView profileImageView;

    public ItemListAdapter packagesAdapter, servicesAdapter;
    public RecyclerView packagesRv, servicesRv;
    /**
     * Filled by AttendanceListener, which replaces its header and rows on every attendance
     * snapshot.
     */
    public ir.androidexception.datatable.DataTable dataTable;
    public static final int DEFAULT_FLAG = 0;

    /**
     * Shared error path for the listener classes: it hides the loader, closes the soft keyboard
     * and shows a short snackbar on the given layout.
     */
    public static void showLoadError(MemberProfileFragment memberProfileFragment, RelativeLayout relativeLayout) {
        AppHelper appHelper = memberProfileFragment.loading;
        RotateLoading rotateLoading = memberProfileFragment.progressBar;
        RelativeLayout relativeLayout2 = memberProfileFragment.loaderLayout;
        appHelper.getClass();
        AppHelper.hideLoader(rotateLoading, relativeLayout2);
        // Any exception here is swallowed, for example when there is no focused view and
        // getCurrentFocus returns null, so the snackbar still appears.
        try {
            ((InputMethodManager) memberProfileFragment.requireActivity().getSystemService("input_method")).hideSoftInputFromWindow(memberProfileFragment.requireActivity().getCurrentFocus().getWindowToken(), 0);
        } catch (Exception unused) {
        }
        Snackbar.make((View) relativeLayout, (CharSequence) "Error loading data", 0).show();
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_member_profile, viewGroup, false);
        loading = new AppHelper(getActivity(), 8, 0);
        firestore = FirebaseFirestore.getInstance();
        auth = FirebaseAuth.getInstance();
        this.callLayout = inflate.findViewById(R.id.callLayout);
        this.messageLayout = inflate.findViewById(R.id.messageLayout);
        this.whatsappLayout = inflate.findViewById(R.id.whatsappLayout);
        this.attendanceDetailsLayout = inflate.findViewById(R.id.attendanceDetailsLayout);
        this.batchLayout = inflate.findViewById(R.id.batchLayout);
        this.loaderLayout = inflate.findViewById(R.id.loaderLayout);
        this.progressBar = inflate.findViewById(R.id.progressBar);
        this.mainLayout = inflate.findViewById(R.id.mainLayout);
        this.nameTextView = inflate.findViewById(R.id.nameTextView);
        this.emailTextView = inflate.findViewById(R.id.emailTextView);
        this.phoneTextView = inflate.findViewById(R.id.phoneTextView);
        this.genderTextView = inflate.findViewById(R.id.genderTextView);
        this.dobTextView = inflate.findViewById(R.id.dobTextView);
        this.addressTextView = inflate.findViewById(R.id.addressTextView);
        this.dojTextView = inflate.findViewById(R.id.dojTextView);
        this.trainingTextView = inflate.findViewById(R.id.trainingTextView);
        this.batchTextView = inflate.findViewById(R.id.batchTextView);
        this.profileImageView = inflate.findViewById(R.id.profileImageView);
        this.packagesRv = inflate.findViewById(R.id.packagesRv);
        this.servicesRv = inflate.findViewById(R.id.servicesRv);
        this.dataTable = inflate.findViewById(R.id.data_table);

        ((AppCompatTextView) inflate.findViewById(R.id.logout)).setOnClickListener(new androidx.appcompat.app.c_2(this, 4));
        AppHelper appHelper = this.loading;
        RotateLoading rotateLoading = this.progressBar;
        RelativeLayout relativeLayout = this.loaderLayout;
        appHelper.getClass();
        // The loader stays up until MemberProfileListener hides it after a non-empty result, or
        // showLoadError hides it on error. An empty result leaves it showing.
        AppHelper.showLoader(rotateLoading, relativeLayout);
        // Requires a signed-in user; if getCurrentUser returns null, this line throws.
        final String emailId = this.auth.getCurrentUser().getEmail();
        this.profileListener = new MemberProfileListener(this);
        // This is a snapshot listener rather than a one-time get, so changes to the member
        // document refresh the screen while it is visible.
        this.profileRegistration = this.firestore.collection("members").whereEqualTo("email", emailId).addSnapshotListener(this.profileListener);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        // The member registration is removed first, so no further member snapshot can register
        // fresh child listeners after those are cleared below.
        if (this.profileRegistration != null) {
            this.profileRegistration.remove();
            this.profileRegistration = null;
        }
        if (this.profileListener != null) {
            this.profileListener.removeRegistrations();
        }
        super.onDestroyView();
    }

}
