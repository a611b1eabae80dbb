/*
 * Observes a LiveData of Resource values for the add-member screen and fills the package, batch or
 * trainer spinner, chosen by the type given at construction. Only a status whose ordinal is 1 is
 * acted on, and the Resource's data is taken as a List. An empty or null list changes the layout
 * in a different way for each type.
 */
package app.listener;

import android.view.View;

import androidx.lifecycle.Observer;

import app.result.Resource;
import in.elrerel.mygym.ui.addmember.AddMemberActivity;
import enums.OrdinalArrays;

import java.util.List;

public final class MemberDataObserver implements Observer {
    // selects which list (packages, batches or trainers) is observed
    public final int type;
    public final AddMemberActivity activity;


    public MemberDataObserver(AddMemberActivity addMemberActivity, int type) {
        this.type = type;
        this.activity = addMemberActivity;
    }


    @Override
    public final void onChanged(Object obj) {
    switch (this.type){
        case 0:
            Resource resource = (Resource) obj;
            AddMemberActivity activity = this.activity;
            int defaultFlag = AddMemberActivity.DEFAULT_FLAG;
            activity.getClass();
            // The status enum is mapped to an int through OrdinalArrays; any result other than 1
            // leaves the screen unchanged.
            int status = OrdinalArrays.ordinal(resource.status);
            if (status == 1) {
                List list = (List) resource.data;
                // With no packages the form is hidden and the no-package layout is shown, so no
                // member can be entered.
                if (list == null || list.size() <= 0) {
                    activity.nestedScrollView.setVisibility(View.GONE);
                    activity.noPackageLayout.setVisibility(View.VISIBLE);
                } else {
                    activity.populatePackageSpinner(list);
                }
            }
            return;
        case 1:
            Resource resource2 = (Resource) obj;
            AddMemberActivity activity2 = this.activity;
            int defaultFlag2 = AddMemberActivity.DEFAULT_FLAG;
            activity2.getClass();
            int status2 = OrdinalArrays.ordinal(resource2.status);
            if (status2 == 1) {
                List list2 = (List) resource2.data;
                if (list2 == null || list2.size() <= 0) {
                    // With no batches only the batch spinner is hidden; the rest of the form stays
                    // usable.
                    activity2.batchSpinner.setVisibility(View.GONE);
                } else {
                    activity2.populateBatchSpinner(list2);
                }
            }
            return;
        default:
            Resource resource3 = (Resource) obj;
            AddMemberActivity activity3 = this.activity;
            int defaultFlag3 = AddMemberActivity.DEFAULT_FLAG;
            activity3.getClass();
            int status3 = OrdinalArrays.ordinal(resource3.status);
            if (status3 == 1) {
                List list3 = (List) resource3.data;
                // An empty trainer list leaves the trainer spinner as it is.
                if (list3 != null && list3.size() > 0) {
                    activity3.populateTrainerSpinner(list3);
                }
            }
            return;
    }}

}
