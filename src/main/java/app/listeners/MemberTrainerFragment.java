/*
 * Lists the trainers assigned to the signed-in member. onCreateView shows a loader and runs a
 * one-time query for the member documents with the current user's email. TrainerLoadListener kind
 * 0 collects their trainer ids into trainerIds, and kind 1 fills trainersRv. The fragment is also
 * the ServiceManager passed to the trainer adapter, but its item click does nothing.
 */
package app.listeners;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.victor.loading.rotate.RotateLoading;

import in.elrerel.quarinix.R;

import java.util.ArrayList;

import trainer.ServiceManager;
import app.model.Trainer;
import app.quarinix.ui.AppHelper;

public class MemberTrainerFragment extends Fragment implements ServiceManager {

    public AppHelper loading;
    public RotateLoading progressBar;

    public FirebaseFirestore firestore;
    public FirebaseAuth auth;

    public RelativeLayout loaderLayout;
    public RecyclerView trainersRv;
    public static final int DEFAULT_FLAG = 0;
    /**
     * Shared with TrainerLoadListener, which clears and refills it on each member result before
     * using it as the whereIn list.
     */
    public final ArrayList trainerIds = new ArrayList();

    @Override
    public final void onItemClick(Trainer trainer, int i) {
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_member_trainer, viewGroup, false);
        this.loading = new AppHelper(getActivity(), 8, 0);
        this.firestore = FirebaseFirestore.getInstance();
        this.auth = FirebaseAuth.getInstance();
        this.trainersRv = inflate.findViewById(R.id.trainersRv);
        RelativeLayout relativeLayout = inflate.findViewById(R.id.mainLayout);
        this.loaderLayout = inflate.findViewById(R.id.loaderLayout);
        this.progressBar = inflate.findViewById(R.id.progressBar);
        // Every success path in TrainerLoadListener hides this loader. ErrorLogListener kind 0,
        // used on failure, takes no action, so a second failure listener hides the loader.
        AppHelper appHelper = this.loading;
        RotateLoading rotateLoading = this.progressBar;
        RelativeLayout relativeLayout2 = this.loaderLayout;
        appHelper.getClass();
        AppHelper.showLoader(rotateLoading, relativeLayout2);
        // Requires a signed-in user; if the current user is null, this line throws.
        final String emailId = this.auth.getCurrentUser().getEmail();
        // This is a single get rather than a snapshot listener, so the list does not change while
        // the view is shown.
        this.firestore.collection("members").whereEqualTo("email", emailId).get().addOnSuccessListener(new TrainerLoadListener(this, 0)).addOnFailureListener(new ErrorLogListener(0))
                .addOnFailureListener(e -> AppHelper.hideLoader(this.progressBar, this.loaderLayout));
        return inflate;
    }

}
