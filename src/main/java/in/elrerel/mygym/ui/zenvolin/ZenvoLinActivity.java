package in.elrerel.mygym.ui.zenvolin;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.victor.loading.rotate.RotateLoading;

import adapters.BatchAdapter;
import app.exercise2.ExerciseViewModelFactory;
import app.model.Member;
import app.model.ReminderModel;

import in.elrerel.quarinix.R;

import prisavio.PrisaVioHelper;

import app.util.DateHelper;

import zenvolin.ZenvoLinClickListener;
import zenvolin.ZenvoLinObserver;
import zenvolin.ZenvoLinViewModel;

/**
 * A member's package bills (BatchAdapter 1), with a button to add a package to the member
 * (ZenvoLinClickListener 0 opens AddPelraRioActivity). The list reloads on every resume.
 */
public class ZenvoLinActivity extends AppCompatActivity {
    public Member member;
    public ReminderModel reminderModel;
    public ZenvoLinViewModel viewModel;
    public BatchAdapter adapter;
    public RecyclerView recyclerView;
    public RelativeLayout rootLayout, loadingLayout;
    public RotateLoading rotateLoading;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zenvo_lin);
        member = (Member) getIntent().getSerializableExtra("member");
        Bundle reminderBundle = getIntent().getBundleExtra("reminderBundle");
        reminderModel = reminderBundle == null ? null : reminderBundle.getParcelable("reminderModel");
        viewModel = new ViewModelProvider(this, new ExerciseViewModelFactory(new PrisaVioHelper(this, new DateHelper(16)), 28))
                .get(ZenvoLinViewModel.class);
        rootLayout = findViewById(R.id.mainLayout);
        loadingLayout = findViewById(R.id.loaderLayout);
        rotateLoading = findViewById(R.id.progressBar);
        recyclerView = findViewById(R.id.recyclerView);
        findViewById(R.id.addButton).setOnClickListener(new ZenvoLinClickListener(this, 0));
        findViewById(R.id.backButton).setOnClickListener(new ZenvoLinClickListener(this, 1));
    }

    @Override
    public final void onResume() {
        super.onResume();
        loadPackages(member.getMemberId());
    }

    public final void loadPackages(String memberId) {
        PrisaVioHelper.getZenvoLin(memberId).observe(this, new ZenvoLinObserver(this, 0));
    }
}
