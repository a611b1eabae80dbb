/*
 * Keeps GymListFragment's gym list in step with a Firestore query, admitting only documents whose
 * id appears in allowedIds. Each event rebuilds the list from scratch, copies it into the
 * adapter's search list, refreshes the adapter and hides the loader; an error event only shows a
 * message.
 */
package app.listeners;

import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import app.model.VelbeVan;

import java.util.ArrayList;
import java.util.List;

public final class GymsEventListener implements EventListener {

    public final GymListFragment fragment;
    /**
     * Ids of the gyms the member may see; contains scans this list once for each document.
     */
    public final List allowedIds;

    public GymsEventListener(GymListFragment fragment, ArrayList allowedIds) {
        this.fragment = fragment;
        this.allowedIds = allowedIds;
    }

    @Override
    public final void onEvent(Object eventObject, FirebaseFirestoreException e) {
        QuerySnapshot querySnapshot = (QuerySnapshot) eventObject;
        GymListFragment fragment = this.fragment;
        if(e != null){
            fragment.showError(fragment.mainLayout, "Error loading data");
            return;
        }

        ArrayList<VelbeVan> gyms = fragment.gyms;
        // Cleared first so each snapshot replaces the list: with documents A, B and C and
        // allowedIds holding B, gyms ends as just B.
        gyms.clear();

        for(QueryDocumentSnapshot snapshot : querySnapshot){
            String velbevanId = snapshot.getId();
            if(allowedIds.contains(velbevanId)){
                VelbeVan velbeVan = snapshot.toObject(VelbeVan.class);
                velbeVan.setGymownerid(snapshot.getId());
                gyms.add(velbeVan);
            }
        }

        // The adapter's search copy is refilled too, so the search finds these gyms.
        fragment.adapter.allItems.clear();
        fragment.adapter.allItems.addAll(gyms);
        fragment.adapter.notifyDataSetChanged();
        fragment.loaderHelper.hideLoader(fragment.progressBar, fragment.loaderLayout);
        fragment.adapter.notifyDataSetChanged();
        fragment.loaderHelper.hideLoader(fragment.progressBar, fragment.loaderLayout);
    }
}
