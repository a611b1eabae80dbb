/*
 * Handles a successful query by rebuilding the fragment's members list from the result, then
 * starts listening to the "gymowners" collection. Among the result documents it picks the one with
 * the latest "doj" date and keeps only that document's "gymownerid". It then replaces any earlier
 * snapshot registration with a new GymsEventListener that is given the same members list. Parse
 * and lookup failures are shown through the fragment's showError.
 */
package app.listeners;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import prisavio.AppUtils;

import java.util.Date;
import java.util.Objects;

/**
 * Success callback whose kind picks the handler: here only the gym list query is built (the App
 * Check and auth token branches, copies of Firebase internals, are left out).
 */
public final class GymListLoadListener implements OnSuccessListener {
    public final int kind;
    public final Object target;

    public GymListLoadListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onSuccess(Object t) {
        // Every kind value falls through to default, so the stored kind has no effect on what runs
        // here.
        switch (this.kind) {
            default:
                GymListFragment fragment = (GymListFragment) target;
                QuerySnapshot gymSnapshot = (QuerySnapshot) t;
                // Clearing happens before the emptiness check, so an empty result also leaves
                // members empty.
                fragment.members.clear();
                try {
                    if (gymSnapshot.isEmpty()) {
                        // An empty result only hides the loader and attaches no new listener, so
                        // any earlier gymsRegistration stays active.
                        fragment.loaderHelper.hideLoader(fragment.progressBar, fragment.loaderLayout);
                    } else {
                        // The first document seeds the maximum and the loop visits it again;
                        // after() is strict, so ties keep the earlier document. With dates Jan 1,
                        // Mar 1, Mar 1, the second document wins. A missing "doj" or "gymownerid"
                        // makes requireNonNull throw, which the outer catch reports.
                        Date maxDate = AppUtils.parseDate(Objects.requireNonNull(gymSnapshot.getDocuments().get(0).get("doj")).toString());
                        String maxDateMemberid = Objects.requireNonNull(gymSnapshot.getDocuments().get(0).get("gymownerid")).toString();
                        for (QueryDocumentSnapshot doc : gymSnapshot) {
                            Date d = AppUtils.parseDate(Objects.requireNonNull(doc.get("doj")).toString());
                            if (d.after(maxDate)) {
                                maxDate = d;
                                maxDateMemberid = Objects.requireNonNull(doc.get("gymownerid")).toString();
                            }
                        }
                        try {
                            fragment.members.add(maxDateMemberid);
                            if (fragment.gymsRegistration != null) {
                                // The previous registration is removed before a new one is added,
                                // so two listeners never feed the same list.
                                fragment.gymsRegistration.remove();
                            }
                            fragment.gymsRegistration = fragment.firestore.collection("gymowners")
                                    .addSnapshotListener(new GymsEventListener(fragment, fragment.members));

                        } catch (Exception e) {
                            fragment.showError(fragment.mainLayout, "Unable to load data: " + e.getMessage());
                        }
                    }
                } catch (Exception e) {
                    fragment.showError(fragment.mainLayout, e.getMessage());
                }

                break;
        }
    }
}
