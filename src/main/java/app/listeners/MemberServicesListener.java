/*
 * Rebuilds the member's services list from each snapshot of the member-services query that
 * MemberProfileListener registers. Each document becomes a MemberService carrying its document id,
 * and a fresh ItemListAdapter replaces the previous one on servicesRv.
 */
package app.listeners;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;

import adapter.ItemListAdapter;
import app.model.MemberService;

public final class MemberServicesListener implements EventListener {
    public final MemberProfileFragment fragment;

    public MemberServicesListener(MemberProfileFragment memberProfileFragment) {
        fragment = memberProfileFragment;
    }

    public final void onEvent(Object obj, FirebaseFirestoreException firebaseFirestoreException) {
        QuerySnapshot snapshot = (QuerySnapshot) obj;
        RelativeLayout relativeLayout = fragment.mainLayout;
        // On an error, the shared error path runs and the current list stays as it is.
        if (firebaseFirestoreException != null) {
            MemberProfileFragment.showLoadError(fragment, fragment.mainLayout);
            return;
        }
        // An empty snapshot still installs an adapter with an empty list, which clears any
        // services shown before.
        ArrayList arrayList = new ArrayList();
        for (QueryDocumentSnapshot document : snapshot) {
            MemberService service = (MemberService) document.toObject(MemberService.class);
            service.setMemberServiceId(document.getId());
            arrayList.add(service);
        }
        fragment.servicesAdapter = new ItemListAdapter(arrayList, 1);
        // A new layout manager is set on every snapshot, together with the new adapter.
        fragment.servicesRv.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
        fragment.servicesRv.setAdapter(fragment.servicesAdapter);
    }
}
