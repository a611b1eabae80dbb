/*
 * Lists the gyms a signed-in member may see, with a search box. onCreateView builds the views and
 * a VelbeVanAdapter over the fragment's own gyms list, shows the loader, and queries the members
 * collection by the current user's email, passing the result to GymListLoadListener.
 * GymsEventListener later refills gyms and the adapter and hides the loader; errors go through
 * showError. onDestroyView removes the gyms snapshot registration.
 */
package app.listeners;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.victor.loading.rotate.RotateLoading;

import in.elrerel.quarinix.R;

import app.quarinix.ui.AppHelper;
import app.velbevan.VelbeVanAdapter;
import app.model.VelbeVan;
import app.model.Member;

import java.util.ArrayList;
import java.util.Objects;

public class GymListFragment extends Fragment {

    public static final int NONE;
    /**
     * Passed to the adapter in onCreateView, then cleared and refilled in place by
     * GymsEventListener.
     */
    public final ArrayList<VelbeVan> gyms = new ArrayList<>();

    public VelbeVanAdapter adapter;

    public RecyclerView recyclerView;
    public RelativeLayout mainLayout, loaderLayout;

    //Loader
    public AppHelper loaderHelper;
    public RotateLoading progressBar;

    public FirebaseFirestore firestore;
    public FirebaseAuth auth;
    public final ArrayList<String> members = new ArrayList<>();
    /**
     * Registration of the gyms snapshot listener while one is active; removed in onDestroyView.
     */
    public ListenerRegistration gymsRegistration;

    static {
        NONE = 0;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_member_gym, container, false);

        loaderHelper = new AppHelper(getActivity(), 8, 0);
        firestore = FirebaseFirestore.getInstance();
        auth = FirebaseAuth.getInstance();

        recyclerView = view.findViewById(R.id.gymsRv);
        mainLayout = view.findViewById(R.id.mainLayout);
        loaderLayout = view.findViewById(R.id.loaderLayout);
        progressBar = view.findViewById(R.id.progressBar);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Mode 1 of VelbeVanAdapter, whereas AdminHomeListener builds its adapter with 0.
        adapter = new VelbeVanAdapter(getActivity(), gyms, 1);
        recyclerView.setAdapter(adapter);


        try{
            loaderHelper.showLoader(progressBar, loaderLayout);

            FirebaseUser currentUser = auth.getCurrentUser();
            // requireNonNull throws when no one is signed in; the catch below turns that into an
            // error snackbar instead of a crash.
            String memberEmail = Objects.requireNonNull(currentUser).getEmail();
            firestore.collection("members").whereEqualTo("email", memberEmail).get()
                    .addOnSuccessListener(new GymListLoadListener(this, 2))
                    .addOnFailureListener(new FailureHandler(this, 1));

        }catch (Exception e){
            showError(mainLayout, "Unable to load data: "+e.getMessage());
        }

        AppCompatEditText searchEditText = view.findViewById(R.id.searchEditText);
        // Kind 1 of SearchTextWatcher filters this fragment's adapter on each change to the text.
        searchEditText.addTextChangedListener(new SearchTextWatcher(this, 1));


        return view;
    }

    @Override
    public void onDestroyView() {
        // Removing the registration stops snapshot events from reaching this fragment after its
        // views are gone. Nulling it keeps a later call from removing it twice.
        if (gymsRegistration != null) {
            gymsRegistration.remove();
            gymsRegistration = null;
        }
        super.onDestroyView();
    }

    public final void showError(View view, String msg){
        loaderHelper.hideLoader(progressBar, loaderLayout);
        try {
            // getCurrentFocus may be null and requireActivity throws once the fragment is
            // detached; either exception is ignored so the snackbar still shows.
            InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(requireActivity().getCurrentFocus().getWindowToken(), 0);
        }catch (Exception ignored){

        }
        Snackbar.make(view, msg, Snackbar.LENGTH_LONG).show();
    }
}
