/*
 * Lists a gym's inquiries with a search box. onCreate builds the view binding by hand from the
 * inflated layout, creates the InquiryViewModel and a PlanListAdapter, and wires the toolbar icons
 * and the search view. onResume fills the list from the inquiries cached on the shared
 * GymRepository client, or starts a Firestore fetch whose result reaches a ResultHandler through a
 * ResultLiveData. filterInquiries rebuilds filteredInquiries from a query and refreshes the
 * adapter. After the cache path in onResume has run, that filtered list is the one the adapter
 * shows.
 */
package in.elrerel.mygym.ui.inquiry;

import android.os.Bundle;
import android.view.View;
import android.widget.SearchView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.plan.PlanListAdapter;
import app.binding3.ToolbarContentBinding;
import app.util.ErrorReporter;
import app.exercise2.ExerciseViewModelFactory;
import prisavio.PrisaVioHelper;
import app.util.DateHelper;
import app.handlers.ResultHandler;
import app.inquiry.InquiryClickListener;
import app.inquiry.InquiryListCallback;
import app.inquiry.InquiryViewModel;
import app.model.InquiryModel;
import app.gym.callbacks.GymRepository;
import app.gym.callbacks.KindAdapter;
import app.gym.callbacks.SnapshotHandler;
import app.gym.callbacks.SuccessListener;
import app.result.ResultLiveData;
import app.picker.SearchQueryListener;
import workoutplan.GymAppManager;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import views.ActivityInquiryListBinding;

import com.google.android.gms.tasks.Task;

import in.elrerel.quarinix.R;

import java.util.ArrayList;
import java.util.List;

/**
 *  تستعرض قائمة بأسئلة الاستفسار المقدمة
 */

public final class InquiryListActivity extends AppCompatActivity implements InquiryListCallback {
    public static final int defaultCode = 0;
    public PlanListAdapter adapter;
    /**
     * Full list copied from the cache; the adapter is first created over this list.
     */
    public final ArrayList<InquiryModel> inquiries = new ArrayList<>();
    /**
     * Subset matching the search. onResume points the adapter's items at this list, so
     * filterInquiries changes what is on screen by changing this list in place.
     */
    public final ArrayList<InquiryModel> filteredInquiries = new ArrayList<>();
    public InquiryViewModel viewModel;
    public String query = "";

    public ActivityInquiryListBinding dataBinding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_inquiry_list);
        View rootView = this.getLayoutInflater().inflate(R.layout.activity_inquiry_list, null, false);
        // missingId names the lookup that failed. It starts at the header id and switches to the
        // recycler id only once the header is found, so the exception at the end names the first
        // absent view.
        int missingId = R.id.header_layout;
        View headerView = ViewBindings.findChildViewById(rootView, R.id.header_layout);
        if (headerView != null) {
            // The included header view is bound with DataBindingUtil to get its toolbar binding.
            ToolbarContentBinding toolbarBinding = (ToolbarContentBinding) DataBindingUtil.bind(headerView);
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_inquiry_list);
            if (recyclerView != null) {
                this.dataBinding = new ActivityInquiryListBinding(8, (NestedScrollView) rootView, toolbarBinding, recyclerView);
                this.setContentView((NestedScrollView) this.dataBinding.root);
                ExerciseViewModelFactory factory = new ExerciseViewModelFactory
                        (new PrisaVioHelper(this,
                        new DateHelper(16)), 24);
                ViewModelProvider provider = new ViewModelProvider(this, factory);
                this.viewModel = (InquiryViewModel) provider.get(InquiryViewModel.class);
                ((ToolbarContentBinding) this.dataBinding.toolbar).leftIcon.setOnClickListener
                        (new InquiryClickListener(this, 0));
                ((RecyclerView) this.dataBinding.recyclerView).setLayoutManager(new LinearLayoutManager(this));
                PlanListAdapter listAdapter = new PlanListAdapter(this.inquiries, this, this);
                this.adapter = listAdapter;
                ((RecyclerView) this.dataBinding.recyclerView).setAdapter(listAdapter);

                ((ToolbarContentBinding) this.dataBinding.toolbar).rightIcon.setOnClickListener
                        (new InquiryClickListener(this, 1));
                ((ToolbarContentBinding) this.dataBinding.toolbar).title.setText("Inquiry List");
                ((SearchView) ((ToolbarContentBinding) this.dataBinding.toolbar).toolbar.searchView).
                        setQueryHint("Search by name or date");
                ((SearchView) ((ToolbarContentBinding) this.dataBinding.toolbar).toolbar.searchView).
                        setOnQueryTextListener(new SearchQueryListener(this, 1));
                // Returning here skips the throw below, which runs only when the header or the
                // recycler view is absent.
                return;
            }
            missingId = R.id.rv_inquiry_list;
        }
        // For example, if the header is found but rv_inquiry_list is not, missingId is
        // R.id.rv_inquiry_list and the message ends with that view's resource name.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResume() {
        super.onResume();
        GymRepository repository = GymAppManager.getSharedClient();
        ResultLiveData liveData = null;
        // inquiries on the shared client is the inquiry cache. Null means not fetched yet,
        // and any list, even an empty one, is reused. A missing client also takes the fetch path.
        if ((repository != null ? repository.inquiries : null) == null) {
            InquiryViewModel inquiryViewModel = this.viewModel;
            if (inquiryViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            // DataMediator to fetch inquiries from Firestore
            inquiryViewModel.dataMediator.getClass();
            GymRepository client = GymAppManager.getSharedClient();
            if (client != null) {
                // liveData stays null when there is no shared client. Then nothing is fetched or
                // observed, and the list keeps its current contents.
                liveData = new ResultLiveData();
                // The cache is set to an empty list before the query starts. A second onResume
                // while the fetch is still running then finds a non-null cache and takes the cache
                // path instead of starting another fetch.
                client.inquiries = new ArrayList<>();
                // Reads gymowners/<velbeVanId>/inquiry sorted by name.
                Task task = client.firestore.collection("gymowners").
                        document(client.velbeVanId).collection("inquiry").orderBy("name").get();
                SnapshotHandler snapshotHandler = new SnapshotHandler(client, liveData, 3);
                ErrorReporter.trackTask(liveData, 17,
                        task.addOnSuccessListener(new SuccessListener(snapshotHandler, 15)));
                // On failure the cache goes back to null, so the next onResume tries Firestore
                // again.
                task.addOnFailureListener(e -> client.inquiries = null);
            }

            if (liveData != null) {
                ResultHandler resultHandler = new ResultHandler(this, 13);
                // Observing with this activity as lifecycle owner means results are delivered only
                // while the activity is started, and the observer is removed when it is destroyed.
                liveData.observe(this, new KindAdapter(resultHandler, 22));
            }
        } else {
            GymRepository client = GymAppManager.getSharedClient();
            if (client != null) {
                // Cache path. Both lists are cleared and refilled from the cache, so any earlier
                // search filter is dropped and the full list is shown again.
                ArrayList loadedInquiries = client.inquiries;
                if (loadedInquiries != null) {
                    ArrayList<InquiryModel> filtered = this.filteredInquiries;
                    filtered.clear();
                    ArrayList<InquiryModel> allInquiries = this.inquiries;
                    allInquiries.clear();
                    allInquiries.addAll(loadedInquiries);
                    filtered.addAll(loadedInquiries);
                    PlanListAdapter listAdapter = this.adapter;
                    if (listAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    // From here the adapter shows filteredInquiries, so later filterInquiries
                    // calls show up on screen.
                    listAdapter.items = filtered;
                    listAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Rebuilds filteredInquiries from the given list. An empty query copies every item. Any other
     * query keeps items whose name or inquiry date contains it, ignoring case; for example, "jan"
     * keeps one named "Rajan" and one dated "12 Jan". If the query is non-empty and the list is
     * null, filteredInquiries is left as it was.
     */
    public final void filterInquiries(String query, List<InquiryModel> inquiries) {
        Intrinsics.checkNotNullParameter(query, "query");
        boolean isEmptyQuery = Intrinsics.areEqual(query, "");
        ArrayList<InquiryModel> filtered = this.filteredInquiries;
        if (isEmptyQuery) {
            filtered.clear();
            if (inquiries != null) {
                filtered.addAll(inquiries);
            }
        } else if (inquiries != null) {
            filtered.clear();
            for (InquiryModel inquiry : inquiries) {
                if (StringsKt.contains(inquiry.getName(), query, true) ||
                        StringsKt.contains(inquiry.getInquiryDate(), query, true)) {
                    filtered.add(inquiry);
                }
            }
        }

        ActivityInquiryListBinding binding = this.dataBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dataBinding");
            throw null;
        }
        // If no adapter is attached to the recycler view, nothing is notified.
        RecyclerView.Adapter listAdapter = ((RecyclerView) binding.recyclerView).getAdapter();
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
    }
}
