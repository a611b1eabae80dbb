/*
 * Shows a member's package bills and keeps the member's paid, due and total amounts in step when a
 * bill is deleted. onCreate reads the member and an optional reminder bundle from the intent,
 * builds the view model and wires the two buttons. onResume then loads the bills by the member's
 * id, so coming back from the add or edit screens shows fresh data. The payment editor is opened
 * with the bill, its row position, the member and the reminder repacked in a bundle.
 */
package in.elrerel.mygym.ui.zenvolin;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.victor.loading.rotate.RotateLoading;

import adapters.BatchAdapter;
import app.exercise2.ExerciseViewModelFactory;
import app.model.Member;
import app.model.PelraRioBill;
import app.quarinix.ui.AppHelper;
import app.model.ReminderModel;

import in.elrerel.mygym.ui.updatememberpackage.UpdatePelraRioActivity;
import in.elrerel.quarinix.R;

import plans.MemberPlanListener;

import prisavio.PrisaVioHelper;

import app.util.DateHelper;

import zenvolin.ZenvoLinClickListener;
import zenvolin.ZenvoLinObserver;
import zenvolin.ZenvoLinViewModel;

/**
 * A member's package bills (BatchAdapter 1), with a button to add a package to the member
 * (ZenvoLinClickListener 0 opens AddPelraRioActivity). The list reloads on every resume. A row
 * deletes its bill (ZenvoLinObserver 1 reloads) or opens its payment editor.
 */
public class ZenvoLinActivity extends AppCompatActivity implements MemberPlanListener {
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
        // onResume calls member.getMemberId() with no null check, so the starting intent must
        // carry a "member" extra.
        member = (Member) getIntent().getSerializableExtra("member");
        Bundle reminderBundle = getIntent().getBundleExtra("reminderBundle");
        // The reminder is optional: a missing bundle leaves reminderModel null, and it is passed
        // on to the payment editor as it is.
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
        // The result goes to ZenvoLinObserver kind 0, tied to this activity's lifecycle so it
        // stops receiving once the activity is destroyed.
        PrisaVioHelper.getZenvoLin(memberId).observe(this, new ZenvoLinObserver(this, 0));
    }

    /** Takes the bill's paid, due and total off the member's, as member details does, then deletes it. */
    @Override
    public void onPlanDeleted(PelraRioBill plan) {
        // Amounts are kept as integer strings, so Integer.parseInt throws NumberFormatException on
        // empty or non-numeric text. Example: member paid "5000" minus bill paid "2000" gives
        // "3000". These subtractions run before the delete request, so deletePelraRio receives the
        // already reduced member.
        member.setPamount(String.valueOf(Integer.parseInt(member.getPamount()) - Integer.parseInt(plan.getPamount())));
        member.setDamount(String.valueOf(Integer.parseInt(member.getDamount()) - Integer.parseInt(plan.getDamount())));
        member.setTamount(String.valueOf(Integer.parseInt(member.getTamount()) - Integer.parseInt(plan.getTamount())));
        // The loader shows while the delete runs, and ZenvoLinObserver kind 1 handles its result.
        AppHelper.showLoader(rotateLoading, loadingLayout);
        PrisaVioHelper.deletePelraRio(member, plan).observe(this, new ZenvoLinObserver(this, 1));
    }

    @Override
    public void openUpdatePackage(PelraRioBill plan, int position) {
        // The reminder is rewrapped under the same keys that onCreate reads ("reminderBundle",
        // then "reminderModel"), so the editor can unpack it the same way, null included.
        Bundle reminderBundle = new Bundle();
        reminderBundle.putParcelable("reminderModel", reminderModel);
        startActivity(new Intent(this, UpdatePelraRioActivity.class).putExtra("packageplan", plan)
                .putExtra("position", position).putExtra("member", member).putExtra("reminderBundle", reminderBundle));
    }
}
