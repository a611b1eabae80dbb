/*
 * Live-data callbacks for CollectionsFragment, chosen by type. Type 0 stores member plans and
 * refreshes the plan summary, type 1 stores service plans and refreshes the service summary, and
 * any other type writes a member count into totalMembersTextView. Each type maps the resource
 * status through its own lookup table and acts only when the result is 1.
 */
package attendance;

import kotlin.jvm.internal.Intrinsics;

import android.widget.TextView;

import app.result.Resource;

import enums.OrdinalArrays;

import java.util.List;

public final class ReportLoader extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int type;
    public final CollectionsFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.type) {
            case 0:
                handleResult((Resource) obj);
                return unit;
            case 1:
                handleResult((Resource) obj);
                return unit;
            default:
                handleResult((Resource) obj);
                return unit;
        }
    }

    /**
     * A null resource leaves status at 0, which maps to -1 and is skipped, so resource is never
     * null inside the matching branches.
     */
    public final void handleResult(Resource resource) {
        int status = 0;
        int type = this.type;
        CollectionsFragment collectionsFragment = this.fragment;
        int noMatch = -1;
        switch (type) {
            case 0:
                if (resource != null) {
                    status = resource.status;
                }
                // A non-zero status is turned into an ordinal and looked up, and only an entry
                // equal to 1 continues; only index 1 of the tables holds 1.
                if ((status != 0 ? ReportStateMap.switchMap[OrdinalArrays.ordinal(status)] : noMatch) == 1) {
                    List list = (List) resource.data;
                    // memberPlans is assigned even when the data is null, clearing any earlier
                    // list, but the summary is refreshed only for non-null data.
                    collectionsFragment.memberPlans = list;
                    if (list != null) {
                        collectionsFragment.updatePlanSummary(list);
                    }
                }
                return;
            case 1:
                if (resource != null) {
                    status = resource.status;
                }
                if ((status != 0 ? ReportTypeMap.switchMap[OrdinalArrays.ordinal(status)] : noMatch) == 1) {
                    List list2 = (List) resource.data;
                    if (list2 != null) {
                        // Service plans are replaced only when data is present, so a null payload
                        // keeps the previous list.
                        collectionsFragment.servicePlans = list2;
                        collectionsFragment.updateServiceSummary(list2);
                    }
                }
                return;
            default:
                if (resource != null) {
                    status = resource.status;
                }
                if ((status != 0 ? ReportFilterMap.switchMap[OrdinalArrays.ordinal(status)] : noMatch) == 1) {
                    TextView totalMembersTextView = collectionsFragment.totalMembersTextView;
                    Intrinsics.checkNotNull(totalMembersTextView);
                    List list3 = (List) resource.data;
                    // With null data, String.valueOf receives a null Integer and the view shows
                    // the text "null"; otherwise it shows the list size, for example "12" for
                    // twelve members.
                    totalMembersTextView.setText(String.valueOf(list3 != null ? Integer.valueOf(list3.size()) : null));
                }
                return;
        }
    }

    public ReportLoader(CollectionsFragment collectionsFragment, int type) {
        super(1);
        this.type = type;
        this.fragment = collectionsFragment;
    }
}
