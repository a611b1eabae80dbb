/*
 * Edits one member measurement: the previous values, if any, prefill six fields.
 * AddMeasurementClickListener kind 0 handles the back button and kind 1 the action button.
 */
package in.elrerel.mygym.ui.addmeasurement;

import android.os.Bundle;
import android.support.v4.media.b_2;

import androidx.appcompat.app.AppCompatActivity;

import app.measure.AddMeasurementClickListener;
import app.model.MemberMeasurement;
import in.elrerel.quarinix.R;

/**
 * A member's body measurement (height, weight, biceps, chest, waist, thighs): save returns it with
 * result 1027 under "intent_key". The measurement taken before comes in under "intent_key".
 */
public final class AddMeasurement extends AppCompatActivity {
    public static final int REQUEST_CODE = 1027;
    public b_2 binding;
    public MemberMeasurement measurement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_measurement);
        binding = new b_2(this);
        // There is no extra on a first measurement, which gives null, and the fields then stay as
        // the layout leaves them.
        measurement = (MemberMeasurement) getIntent().getSerializableExtra("intent_key");
        if (measurement != null) {
            // Height goes to e, weight to h, biceps to b, chest to c, waist to g and thighs to f;
            // a new measure needs its own line here.
            binding.e.text.setText(measurement.getHeight());
            binding.h.text.setText(measurement.getWeight());
            binding.b.text.setText(measurement.getBiceps());
            binding.c.text.setText(measurement.getChest());
            binding.g.text.setText(measurement.getWaist());
            binding.f.text.setText(measurement.getThighs());
        }
        findViewById(R.id.backButton).setOnClickListener(new AddMeasurementClickListener(this, 0));
        findViewById(R.id.actionButton).setOnClickListener(new AddMeasurementClickListener(this, 1));
    }
}
