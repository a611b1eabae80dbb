/*
 * One callback class serves four observers of the member-editing screen, chosen by $id. For 0 and
 * 1 the argument is a Boolean, and true leads to showUpdateSuccessAndGoHome. For 2 and any other
 * $id the argument is a Resource, which onResource turns into the primary or the secondary list.
 * In that path the status is translated through a switch map for each list, and only a mapped
 * value of 1 binds data; an empty list hides the list view instead.
 */
package editmember;

import android.view.View;

import in.elrerel.mygym.ui.editmember.EditMemberActivity;

import java.util.List;

import enums.OrdinalArrays;
import app.result.Resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EditMemberObserver extends Lambda implements Function1 {

    public final int $id;
    public final EditMemberActivity activity;

    public EditMemberObserver(EditMemberActivity editMemberActivity, int i) {
        super(1);
        this.$id = i;
        this.activity = editMemberActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        EditMemberActivity editMemberActivity = this.activity;
        switch (this.$id) {
            case 0:
                switch (0) {
                    case 0:
                        // The argument must be a Boolean: false does nothing, and any other type
                        // throws ClassCastException.
                        boolean booleanValue = ((Boolean) obj).booleanValue();
                        if (booleanValue) {
                            EditMemberActivity.showUpdateSuccessAndGoHome(editMemberActivity);
                        }
                        break;
                    default:
                        boolean booleanValue2 = ((Boolean) obj).booleanValue();
                        if (booleanValue2) {
                            EditMemberActivity.showUpdateSuccessAndGoHome(editMemberActivity);
                            return unit;
                        }
                        break;
                }
                return unit;
            case 1:
                switch (0) {
                    case 0:
                        boolean booleanValue3 = ((Boolean) obj).booleanValue();
                        if (booleanValue3) {
                            EditMemberActivity.showUpdateSuccessAndGoHome(editMemberActivity);
                        }
                        return unit;
                    default:
                        boolean booleanValue4 = ((Boolean) obj).booleanValue();
                        if (booleanValue4) {
                            EditMemberActivity.showUpdateSuccessAndGoHome(editMemberActivity);
                            return unit;
                        }
                        break;
                }
                return unit;
            case 2:
                onResource((Resource) obj);
                return unit;
            default:
                onResource((Resource) obj);
                return unit;

        }
    }

    /**
     * Both branches share one rule. A null resource keeps status 0, which becomes -1 and is
     * ignored, and so is any status whose switch-map entry is not 1. With the maps set as entry 1
     * to 1 and entry 2 to 2, a status whose ordinalOf is 1 binds data, while one with ordinal 2
     * yields 2 and does nothing.
     */
    public final void onResource(Resource resource) {
        int status = 0;
        int id = this.$id;
        EditMemberActivity editMemberActivity = this.activity;
        switch (id) {
            case 2:
                if (resource != null) {
                    status = resource.status;
                }
                if ((status != 0 ? EditMemberSwitchMap.switchMap[OrdinalArrays.ordinalOf(status)] : -1) == 1) {
                    // For the matched status, data must be a non-null List; otherwise checkNotNull
                    // or the cast throws.
                    Object data = resource.data;
                    Intrinsics.checkNotNull(data);
                    List list = (List) data;
                    if (!list.isEmpty()) {
                        editMemberActivity.bindPrimaryList(list);
                    } else {
                        // An empty list hides the primary list view with visibility 8 (GONE),
                        // which also frees its layout space; the view itself must exist or
                        // checkNotNull throws.
                        View view = editMemberActivity.primaryListView;
                        Intrinsics.checkNotNull(view);
                        view.setVisibility(8);
                    }
                }
                return;
            default:
                if (resource != null) {
                    status = resource.status;
                }
                // The secondary list follows the same rule through SpinnerSwitchMap, with the same
                // entries.
                if ((status != 0 ? SpinnerSwitchMap.switchMap[OrdinalArrays.ordinalOf(status)] : -1) == 1) {
                    Object data = resource.data;
                    Intrinsics.checkNotNull(data);
                    List list = (List) data;
                    if (!list.isEmpty()) {
                        editMemberActivity.bindSecondaryList(list);
                    } else {
                        View view = editMemberActivity.secondaryListView;
                        Intrinsics.checkNotNull(view);
                        view.setVisibility(8);
                    }
                }
                return;
        }
    }
}
