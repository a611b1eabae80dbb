/*
 * Observes a Resource for AddMemberServiceActivity, and any null or non-success value shows an
 * error and stops. On success the loader is hidden. Kind 0 then finishes the screen, while kind 1
 * treats the data as the owner's services. A null or empty list swaps in the no-service layout.
 * Otherwise the activity's parallel lists of amounts, names and ids are rebuilt in spinner order,
 * and the spinner gets a label for each service.
 */
package app.memberservice;

import android.view.View;
import android.widget.ArrayAdapter;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

import app.model.GymService;
import app.quarinix.ui.AppHelper;
import app.result.Resource;

import in.elrerel.mygym.ui.addmemberservice.AddMemberServiceActivity;

/**
 * Kind 0: the save result, success finishes the screen. Kind 1: the owner's services fill
 * AddMemberServiceActivity's spinner (none: the no-service layout).
 */
public final class MemberServiceResultObserver implements Observer<Object> {
    public final AddMemberServiceActivity activity;
    public final int kind;

    public MemberServiceResultObserver(AddMemberServiceActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        Resource resource = (Resource) value;
        if (resource == null || resource.status != Resource.SUCCESS) {
            // Uses a fixed message when there is no resource or no error. A non-null error shows
            // its message, and String.valueOf turns a missing message into "null".
            activity.showError(activity.mainLayout, resource == null || resource.error == null ? "Something went wrong" : String.valueOf(resource.error.getMessage()));
            return;
        }
        AppHelper.hideLoader(activity.progressBar, activity.loaderLayout);
        if (kind == 0) {
            activity.finish();
            return;
        }
        List<GymService> services = (List<GymService>) resource.data;
        if (services == null || services.isEmpty()) {
            activity.addMemberServiceLayout.setVisibility(View.GONE);
            activity.noServiceLayout.setVisibility(View.VISIBLE);
            return;
        }
        activity.noServiceLayout.setVisibility(View.GONE);
        activity.addMemberServiceLayout.setVisibility(View.VISIBLE);
        // The four lists share indexes, so spinner position p maps to serviceAmounts[p],
        // serviceNames[p] and serviceIds[p].
        activity.serviceList = new ArrayList<>(services);
        activity.serviceAmounts = new ArrayList<>();
        activity.serviceNames = new ArrayList<>();
        activity.serviceIds = new ArrayList<>();
        ArrayList<String> labels = new ArrayList<>();
        for (GymService service : services) {
            // Label is the name followed by the amount in parentheses, e.g. "Yoga (500)".
            labels.add(service.getServicename() + " (" + service.getAmount() + ")");
            activity.serviceAmounts.add(service.getAmount());
            activity.serviceNames.add(service.getServicename());
            activity.serviceIds.add(service.getServiceId());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, labels);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        activity.serviceSpinner.setAdapter(adapter);
    }
}
