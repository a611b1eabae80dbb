/*
 * Reacts to the live member query from MemberProfileFragment. On each non-empty snapshot it maps
 * the first document to a Member, fills the profile views, loads the photo and wires the three
 * contact buttons. It also replaces three child queries keyed by the member's document id:
 * packages, services and attendance. The child handles live here, so removeRegistrations can stop
 * them both before re-registering and when the fragment's view is destroyed.
 */
package app.listeners;

import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QuerySnapshot;
import com.victor.loading.rotate.RotateLoading;

import in.elrerel.quarinix.R;

import com.bumptech.glide.RequestManager;
import app.image2.ImageUtils;
import app.model.Member;
import app.quarinix.ui.AppHelper;
import prisavio.AppUtils;

public final class MemberProfileListener implements EventListener {
    public final MemberProfileFragment fragment;
    private ListenerRegistration packagesRegistration;
    private ListenerRegistration servicesRegistration;
    private ListenerRegistration attendanceRegistration;

    /**
     * Removes each child query that has been registered; the fields keep their old handles until
     * the next registration overwrites them.
     */
    void removeRegistrations() {
        if (packagesRegistration != null) {
            packagesRegistration.remove();
        }
        if (servicesRegistration != null) {
            servicesRegistration.remove();
        }
        if (attendanceRegistration != null) {
            attendanceRegistration.remove();
        }
    }

    public MemberProfileListener(MemberProfileFragment memberProfileFragment) {
        fragment = memberProfileFragment;
    }

    public final void onEvent(Object obj, FirebaseFirestoreException firebaseFirestoreException) {
        QuerySnapshot querySnapshot = (QuerySnapshot) obj;
        // A query error goes to the shared error path, which hides the loader and shows a
        // snackbar.
        if (firebaseFirestoreException != null) {
            MemberProfileFragment.showLoadError(fragment, fragment.mainLayout);
            return;
        }
        // An empty result, meaning no member has this email, changes nothing, so the loader shown
        // by the fragment stays visible.
        if (!querySnapshot.isEmpty()) {
            // If several documents share the email, only the first is used.
            DocumentSnapshot queryDocumentSnapshot = (DocumentSnapshot) querySnapshot.getDocuments().get(0);
            Member member = queryDocumentSnapshot.toObject(Member.class);
            // The document id, not a stored field, becomes the member id that the child queries
            // below filter on.
            member.setMemberId(queryDocumentSnapshot.getId());
            fragment.nameTextView.setText(member.getName());
            fragment.emailTextView.setText(member.getEmail());
            fragment.phoneTextView.setText(member.getPhone());
            fragment.genderTextView.setText(member.getGender());
            fragment.dobTextView.setText(member.getDob());
            fragment.addressTextView.setText(member.getAddress());
            fragment.dojTextView.setText(member.getDoj());
            fragment.trainingTextView.setText(member.getTrainingtype());
            // This only hides the batch row; the batch text below is still built and set.
            if (member.getBatchId() == null) {
                fragment.batchLayout.setVisibility(8);
            }
            AppCompatTextView appCompatTextView = fragment.batchTextView;
            // Example: name Morning, in time 6:00 and out time 7:00 give Morning, the left bracket
            // resource, 6:00, the hyphen resource, 7:00 and the right bracket resource.
            StringBuilder sb = new StringBuilder();
            sb.append(member.getBatchName());
            sb.append(fragment.getResources().getString(R.string.left_brac));
            sb.append(member.getBatchInTime());
            sb.append(fragment.getResources().getString(R.string.hiphen));
            sb.append(member.getBatchOutTime());
            sb.append(fragment.getResources().getString(R.string.right_brac));
            appCompatTextView.setText(sb.toString());
            // Without this, each new member snapshot would add another set of child listeners on
            // top of the old ones, so every update would be delivered more than once.
            removeRegistrations();
            // AdminHomeListener with kind 1 handles packages, and services and attendance each
            // have their own listener; all three write into this fragment.
            packagesRegistration = fragment.firestore.collection("member-packages").whereEqualTo("memberId", member.getMemberId()).addSnapshotListener(new AdminHomeListener(fragment, 1));
            servicesRegistration = fragment.firestore.collection("member-services").whereEqualTo("memberId", member.getMemberId()).addSnapshotListener(new MemberServicesListener(fragment));
            attendanceRegistration = fragment.firestore.collection("attendance").whereEqualTo("memberId", member.getMemberId()).addSnapshotListener(new AttendanceListener(fragment));
            AppHelper appHelper = fragment.loading;
            RotateLoading rotateLoading = fragment.progressBar;
            RelativeLayout relativeLayout = fragment.loaderLayout;
            appHelper.getClass();
            AppHelper.hideLoader(rotateLoading, relativeLayout);
            // requireActivity throws if the fragment is detached when the snapshot arrives.
            RequestManager requestManager = AppUtils.getImageLoader(fragment.requireActivity());
            ImageUtils.loadImage(requestManager, member.getPhotourl(), fragment.profileImageView);
            fragment.callLayout.setOnClickListener(new ContactClickListener(fragment, member, 0));
            fragment.whatsappLayout.setOnClickListener(new ContactClickListener(fragment, member, 1));
            fragment.messageLayout.setOnClickListener(new ContactClickListener(fragment, member, 2));
            AppHelper appHelper2 = fragment.loading;
            RotateLoading rotateLoading2 = fragment.progressBar;
            RelativeLayout relativeLayout2 = fragment.loaderLayout;
            appHelper2.getClass();
            AppHelper.hideLoader(rotateLoading2, relativeLayout2);
        }
    }
}
