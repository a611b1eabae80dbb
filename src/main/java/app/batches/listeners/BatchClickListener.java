/*
 * One click listener class serves two buttons of the batches screen, selected by the action code
 * given at construction: code 0 opens the add-batch screen, and every other code acts as back
 * navigation.
 */
package app.batches.listeners;

import android.content.Intent;
import android.view.View;

import in.elrerel.mygym.ui.addbatchtimings.AddBatchActivity;
import in.elrerel.mygym.ui.batchtimings.BatchesActivity;

public final class BatchClickListener implements View.OnClickListener{

    public final BatchesActivity activity;
    public final int action;

    public BatchClickListener(BatchesActivity batchesActivity, int n){
        this.action = n;
        this.activity = batchesActivity;
    }

    @Override
    public final void onClick(View view){
        switch(this.action){
            case 0:
                // getClass only dereferences the activity, so a null activity fails here with
                // NullPointerException before any Intent is built.
                BatchesActivity batchesActivity = this.activity;
                batchesActivity.getClass();
                batchesActivity.startActivity(new Intent(batchesActivity, AddBatchActivity.class));
                return;
            // Any action other than 0 lands here, not just 1.
            default:
                BatchesActivity batchesActivity2 = this.activity;
                batchesActivity2.onBackPressed();
                return;
        }
    }
}
