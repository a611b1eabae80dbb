/*
 * Lists gym owners for the admin and filters the list as the search text changes. onCreate shows
 * the loader, then adds a live Firestore listener on the gymowners collection. AdminHomeListener
 * gets each snapshot together with this activity, so it can reach the public adapter, recycler
 * view and loader fields. SearchTextWatcher is given the activity as well. The registration is
 * kept so that onDestroy can remove it.
 */
package in.elrerel.mygym.member;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import app.quarinix.ui.AppHelper;
import app.velbevan.VelbeVanAdapter;
import app.listeners.AdminHomeListener;
import app.listeners.SearchTextWatcher;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.victor.loading.rotate.RotateLoading;

import in.elrerel.quarinix.R;

public class AdminHomeActivity extends AppCompatActivity {

    public AppHelper loadingHelper;
    public RecyclerView gymsRecyclerView;

    public FirebaseFirestore firestore;
    public RelativeLayout mainLayout, loaderLayout;
    public RotateLoading loader;

    public VelbeVanAdapter adapter;

    private ListenerRegistration gymOwnersRegistration;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_home);
        loadingHelper = new AppHelper(this, 8, 0);

        firestore = FirebaseFirestore.getInstance();

        gymsRecyclerView = findViewById(R.id.gymsRv);
        mainLayout = findViewById(R.id.mainLayout);
        loaderLayout = findViewById(R.id.loaderLayout);
        loader = findViewById(R.id.progressBar);


        // The loader is shown before the listener is added. No code in this class hides it again.
        loadingHelper.showLoader(loader,loaderLayout);


        gymOwnersRegistration = firestore.collection("gymowners").addSnapshotListener(new AdminHomeListener(this, 0));

        final AppCompatEditText searchEditText = findViewById(R.id.searchEditText);
        searchEditText.addTextChangedListener(new SearchTextWatcher(this, 0));
    }

    @Override
    protected void onDestroy() {
        if (gymOwnersRegistration != null) {
            // Removing the registration stops snapshot callbacks from reaching a destroyed
            // activity. Setting the field to null makes the check above skip any later call.
            gymOwnersRegistration.remove();
            gymOwnersRegistration = null;
        }
        super.onDestroy();
    }
}
