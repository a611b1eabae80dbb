/*
 * Success callback for the two queries behind the member's trainer list, selected by kind. Kind 0
 * receives the member documents and gathers their trainerId values into the fragment's shared
 * trainerIds list. If any were found, it queries trainers whose trainerId is in that list and
 * chains a kind 1 listener. Kind 1 maps those documents to Trainer objects and shows them with a
 * PeopleAdapter. The loader is hidden at the end of each success path, or by the failure callback
 * of the trainers query.
 */
package app.listeners;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.victor.loading.rotate.RotateLoading;

import java.util.ArrayList;
import java.util.Iterator;

import app.gym.handlers.PeopleAdapter;
import app.model.Trainer;
import app.quarinix.ui.AppHelper;

public final class TrainerLoadListener implements OnSuccessListener {
    public final int kind;
    public final MemberTrainerFragment fragment;

    public TrainerLoadListener(MemberTrainerFragment memberTrainerFragment, int i) {
        kind = i;
        fragment = memberTrainerFragment;
    }

    public final void onSuccess(Object obj) {
        int i;
        QuerySnapshot querySnapshot;
        RotateLoading rotateLoading;
        RelativeLayout relativeLayout;
        int i2 = kind;
        MemberTrainerFragment memberTrainerFragment = fragment;
        switch (i2) {
            case 0:
                QuerySnapshot querySnapshot2 = (QuerySnapshot) obj;
                ArrayList arrayList = memberTrainerFragment.trainerIds;
                // Cleared first so that ids from an earlier call do not carry over into this
                // query.
                arrayList.clear();
                if (!querySnapshot2.isEmpty()) {
                    Iterator it = querySnapshot2.iterator();
                    while (it.hasNext()) {
                        QueryDocumentSnapshot queryDocumentSnapshot = (QueryDocumentSnapshot) it.next();
                        // Members without the field add nothing; for example, documents with
                        // trainerId a, with trainerId b and without the field give the list [a,
                        // b].
                        if (queryDocumentSnapshot.contains("trainerId")) {
                            Object obj2 = queryDocumentSnapshot.get("trainerId");

                            arrayList.add(obj2.toString());
                        }
                    }
                    // Firestore rejects whereIn with an empty list, so the query runs only when at
                    // least one id was found; otherwise control falls through to hide the loader.
                    if (arrayList.size() != 0) {
                        memberTrainerFragment.firestore.collection("trainers").whereIn("trainerId", arrayList).get().addOnSuccessListener(new TrainerLoadListener(memberTrainerFragment, 1)).addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(Exception e) {
                                // Without this, a failed trainers query would leave the loader
                                // showing, since no other failure listener is attached to it.
                                AppHelper.hideLoader(fragment.progressBar, fragment.loaderLayout);
                            }
                        });
                        return;
                    }
                }
                // Reached when no member matched, or when none of the matches had a trainerId.
                AppHelper appHelper = memberTrainerFragment.loading;
                RotateLoading rotateLoading2 = memberTrainerFragment.progressBar;
                RelativeLayout relativeLayout2 = memberTrainerFragment.loaderLayout;
                appHelper.getClass();
                AppHelper.hideLoader(rotateLoading2, relativeLayout2);
                return;
            default:
                querySnapshot = (QuerySnapshot) obj;
                i = MemberTrainerFragment.DEFAULT_FLAG;
                // An empty trainers result leaves any earlier adapter in place, but the loader is
                // still hidden.
                if (!querySnapshot.isEmpty()) {
                    ArrayList arrayList2 = new ArrayList();
                    for (QueryDocumentSnapshot queryDocumentSnapshot2 : querySnapshot) {
                        Trainer trainer = (Trainer) queryDocumentSnapshot2.toObject(Trainer.class);
                        // After mapping, each Trainer gets its document id as its trainer id.
                        trainer.setTrainerId(queryDocumentSnapshot2.getId());
                        arrayList2.add(trainer);
                    }
                    memberTrainerFragment.trainersRv.setLayoutManager(new LinearLayoutManager(memberTrainerFragment.getActivity()));
                    // The fragment is passed as the adapter's ServiceManager, so item clicks go to
                    // its empty onItemClick.
                    PeopleAdapter peopleAdapter = new PeopleAdapter(memberTrainerFragment.getActivity(), arrayList2, memberTrainerFragment);
                    memberTrainerFragment.trainersRv.setAdapter(peopleAdapter);
                }
                AppHelper appHelper2 = memberTrainerFragment.loading;
                rotateLoading = memberTrainerFragment.progressBar;
                relativeLayout = memberTrainerFragment.loaderLayout;
                appHelper2.getClass();
                AppHelper.hideLoader(rotateLoading, relativeLayout);
        }
    }
}
