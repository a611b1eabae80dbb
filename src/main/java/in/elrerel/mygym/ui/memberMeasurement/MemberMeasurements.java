/*
 * Shows a member's measurements from the intent and appends the ones AddMeasurement returns. On
 * back it returns the full list only when isUpdatted is set. Rows are drawn by PlanAdapter in mode
 * 1, built over the measurements list.
 */
package in.elrerel.mygym.ui.memberMeasurement;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.adapter.PlanAdapter;
import app.model.MemberMeasurement;
import in.elrerel.mygym.ui.addmeasurement.AddMeasurement;
import in.elrerel.quarinix.R;

/**
 * A member's measurements ("intent_key", a list): rows can be deleted (AdapterClickListener 3 sets
 * isUpdatted) and added through AddMeasurement; back returns a changed list with result 1027.
 */
public final class MemberMeasurements extends AppCompatActivity {
    public boolean isUpdatted;
    public ArrayList<MemberMeasurement> measurements;
    public PlanAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_measurements);
        measurements = (ArrayList<MemberMeasurement>) getIntent().getSerializableExtra("intent_key");
        // A missing extra becomes an empty list, so adding and drawing work for a member with no
        // measurements yet.
        if (measurements == null) {
            measurements = new ArrayList<>();
        }
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new PlanAdapter(measurements, this, 1);
        recyclerView.setAdapter(adapter);
        findViewById(R.id.backButton).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.actionButton).setOnClickListener(v -> startActivityForResult(new Intent(this, AddMeasurement.class), AddMeasurement.REQUEST_CODE));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is compared, not the request code. AddMeasurement must therefore finish
        // with REQUEST_CODE as its result code and put the new entry under "intent_key".
        if (resultCode == AddMeasurement.REQUEST_CODE && data != null) {
            measurements.add((MemberMeasurement) data.getSerializableExtra("intent_key"));
            // The new item is last: with 3 items, the add makes the size 4 and row 3 is inserted.
            adapter.notifyItemInserted(measurements.size() - 1);
            isUpdatted = true;
        }
    }

    @Override
    public void onBackPressed() {
        if (isUpdatted) {
            // setResult runs before super.onBackPressed so the result is in place when the
            // activity finishes. Without a change, no result data is sent.
            setResult(AddMeasurement.REQUEST_CODE, new Intent().putExtra("intent_key", measurements).putExtra("titletext", true));
        }
        super.onBackPressed();
    }
}
