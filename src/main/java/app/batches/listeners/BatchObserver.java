/*
 * Observes Resource results for the batches screen, with the mode given at construction choosing
 * the handling: mode 0 treats the result as the batch list load and any other mode treats it as a
 * delete. The load path builds a fresh adapter with a vertical LinearLayoutManager, and the delete
 * path reports the outcome and, on success, asks the activity to load the batches again.
 */
package app.batches.listeners;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import in.elrerel.mygym.ui.batchtimings.BatchesActivity;

import java.util.List;

import adapters.BatchAdapter;

import enums.OrdinalArrays;

import app.result.Resource;

public final class BatchObserver implements Observer{

    public final BatchesActivity activity;
    public final int mode;

    public BatchObserver(BatchesActivity batchesActivity, int n){
        this.mode = n;
        this.activity = batchesActivity;
    }

    @Override
    public final void onChanged(Object object){
        switch(this.mode){
            case 0:
                Resource result = (Resource)object;
                BatchesActivity batchesActivity = this.activity;
                batchesActivity.getClass();
                // The status is turned into an index by OrdinalArrays: index 1 builds the list,
                // index 2 shows an error, and any other index does nothing.
                int n2 = OrdinalArrays.ordinal(result.status);
                if(n2 != 1){
                    if(n2 == 2){
                        batchesActivity.showMessage(batchesActivity.rootView, "Error loading data");
                        return;
                    }
                }else{
                    List data = (List)result.data;
                    // A new adapter is created on every successful result, replacing the previous
                    // one on both the activity and the RecyclerView.
                    batchesActivity.adapter = new BatchAdapter(batchesActivity, data, 0);
                    batchesActivity.recyclerView.setLayoutManager(new LinearLayoutManager(batchesActivity.getApplicationContext()));
                    batchesActivity.recyclerView.setAdapter(batchesActivity.adapter);
                }
                return;
            default:
                Resource result2 = (Resource)object;
                BatchesActivity batchesActivity2 = this.activity;
                batchesActivity2.getClass();
                // Unlike the load path, this compares the raw status with 2; any other value,
                // including 1, is reported as a failed delete.
                if(result2.status == 2){
                    batchesActivity2.showMessage(batchesActivity2.rootView, "batch deleted.");
                    batchesActivity2.loadBatches();
                }else{
                    batchesActivity2.showMessage(batchesActivity2.rootView, "unable to delete the batch. Please try again.");
                }
        }
    }
}
