/*
 * Listens to Firestore snapshots for two screens, with kind choosing the handler. Kind 0 turns a
 * query of gym owners into VelbeVan items and installs a fresh VelbeVanAdapter on
 * AdminHomeActivity; SearchTextWatcher kind 0 then filters through the activity's adapter field.
 * Any other kind turns bill documents into PelraRioBill items for a MemberProfileFragment list.
 * onEvent casts the value and delegates to onSnapshot, where each branch checks the exception
 * first because the snapshot is null when an error is reported.
 */
package app.listeners;

import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.victor.loading.rotate.RotateLoading;

import in.elrerel.mygym.member.AdminHomeActivity;

import app.quarinix.ui.AppHelper;
import app.velbevan.VelbeVanAdapter;
import adapter.ItemListAdapter;
import app.model.VelbeVan;
import app.model.PelraRioBill;

import java.util.ArrayList;
import java.util.Iterator;

public final class AdminHomeListener implements EventListener {

    /**
     * 0 selects the AdminHomeActivity branch, and every other value selects the
     * MemberProfileFragment branch.
     */
    public final int kind;

    /**
     * Cast in onSnapshot to AdminHomeActivity or MemberProfileFragment, so it must match kind.
     */
    public final Object target;

    public AdminHomeListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void onSnapshot(QuerySnapshot querySnapshot, FirebaseFirestoreException firebaseFirestoreException) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                if (firebaseFirestoreException != null) {
                    AdminHomeActivity adminHomeActivity = (AdminHomeActivity) target;
                    RelativeLayout relativeLayout = adminHomeActivity.mainLayout;
                    AppHelper appHelper = adminHomeActivity.loadingHelper;
                    RotateLoading rotateLoading = adminHomeActivity.loader;
                    RelativeLayout relativeLayout2 = adminHomeActivity.loaderLayout;
                    appHelper.getClass();
                    AppHelper.hideLoader(rotateLoading, relativeLayout2);
                    // getCurrentFocus returns null when no view has focus; the resulting exception
                    // is swallowed so the error still reaches the snackbar.
                    try {
                        ((InputMethodManager) adminHomeActivity.getSystemService("input_method")).hideSoftInputFromWindow(adminHomeActivity.getCurrentFocus().getWindowToken(), 0);
                    } catch (Exception unused) {
                    }
                    Snackbar.make(relativeLayout, "Error loading data", 0).show();
                    return;
                }
                // An empty result skips the rebuild and leaves the current adapter and its items
                // in place; the loader is hidden either way below.
                if (!querySnapshot.isEmpty()) {
                    ArrayList arrayList = new ArrayList();
                    Iterator it = querySnapshot.iterator();
                    while (it.hasNext()) {
                        QueryDocumentSnapshot queryDocumentSnapshot = (QueryDocumentSnapshot) it.next();
                        VelbeVan velbeVan = (VelbeVan) queryDocumentSnapshot.toObject(VelbeVan.class);
                        // Copies the document id into gymownerid, so each item carries the key of
                        // the document it came from.
                        velbeVan.setGymownerid(queryDocumentSnapshot.getId());
                        arrayList.add(velbeVan);
                    }
                    AdminHomeActivity adminHomeActivity2 = (AdminHomeActivity) target;
                    // Each snapshot builds a new layout manager and adapter rather than updating
                    // the old ones. Storing the adapter in the activity's field lets search reach
                    // the current list.
                    adminHomeActivity2.gymsRecyclerView.setLayoutManager(new LinearLayoutManager(adminHomeActivity2));
                    VelbeVanAdapter velbeVanAdapter = new VelbeVanAdapter(adminHomeActivity2, arrayList, 0);
                    adminHomeActivity2.adapter = velbeVanAdapter;
                    adminHomeActivity2.gymsRecyclerView.setAdapter(velbeVanAdapter);
                }
                AdminHomeActivity adminHomeActivity3 = (AdminHomeActivity) target;
                AppHelper appHelper2 = adminHomeActivity3.loadingHelper;
                RotateLoading rotateLoading2 = adminHomeActivity3.loader;
                RelativeLayout relativeLayout3 = adminHomeActivity3.loaderLayout;
                appHelper2.getClass();
                AppHelper.hideLoader(rotateLoading2, relativeLayout3);
                return;
            default:
                if (firebaseFirestoreException != null) {
                    MemberProfileFragment memberProfileFragment = (MemberProfileFragment) target;
                    MemberProfileFragment.showLoadError(memberProfileFragment, memberProfileFragment.mainLayout);
                    return;
                }
                // Unlike kind 0, an empty result still installs an adapter, here over an empty
                // list.
                ArrayList arrayList2 = new ArrayList();
                Iterator it2 = querySnapshot.iterator();
                while (it2.hasNext()) {
                    QueryDocumentSnapshot queryDocumentSnapshot2 = (QueryDocumentSnapshot) it2.next();
                    PelraRioBill pelraRioBill = (PelraRioBill) queryDocumentSnapshot2.toObject(PelraRioBill.class);
                    // The document id becomes the bill's PelraRioId.
                    pelraRioBill.setPelraRioId(queryDocumentSnapshot2.getId());
                    arrayList2.add(pelraRioBill);
                }
                MemberProfileFragment memberProfileFragment2 = (MemberProfileFragment) target;
                RelativeLayout relativeLayout4 = memberProfileFragment2.mainLayout;
                memberProfileFragment2.getActivity();
                memberProfileFragment2.packagesAdapter = new ItemListAdapter(arrayList2, 0);
                RecyclerView recyclerView = memberProfileFragment2.packagesRv;
                recyclerView.setLayoutManager(new LinearLayoutManager(memberProfileFragment2.getActivity()));
                memberProfileFragment2.packagesRv.setAdapter(memberProfileFragment2.packagesAdapter);
                return;
        }
    }

    @Override
    public final void onEvent(Object obj, FirebaseFirestoreException firebaseFirestoreException) {
        // Both kinds take the same path; the split on kind happens inside onSnapshot.
        switch (kind) {
            case 0:
                onSnapshot((QuerySnapshot) obj, firebaseFirestoreException);
                return;
            default:
                onSnapshot((QuerySnapshot) obj, firebaseFirestoreException);
                return;
        }
    }
}
