/*
 * Turns a Resource result into GymProfileFragment updates, with kind choosing the handling; invoke
 * calls onResult for either kind and returns Unit. Kind 0 translates the status through
 * SwitchMapHolder.switchMap: mapped case 1 stores the member list and exports it to Excel when it
 * is not empty, case 2 shows the no_member_added toast, and anything else does nothing. Any other
 * kind acts only on raw status 2, storing the data as the fragment's gym and binding it to the
 * profile.
 */
package app.gym;

import android.widget.Toast;

import enums.OrdinalArrays;
import app.model.VelbeVan;
import app.result.Resource;

import in.elrerel.quarinix.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MemberResultHandler extends Lambda implements Function1 {
    // 0: member list result, otherwise: gym owner result
    public final int kind;
    public final GymProfileFragment fragment;

    public MemberResultHandler(GymProfileFragment gymProfileFragment, int i) {
        super(1);
        this.kind = i;
        this.fragment = gymProfileFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                onResult((Resource) obj);
                break;
            default:
                onResult((Resource) obj);
                break;
        }
        return Unit.INSTANCE;
    }

    public final void onResult(Resource resource) {
        GymProfileFragment gymProfileFragment = this.fragment;
        switch (this.kind) {
            case 0:
                int i = 0;
                // A null resource or a status of 0 skips the table lookup and leaves i at 0, so
                // nothing happens.
                int i2 = resource == null ? 0 : resource.status;
                if (i2 != 0) {
                    i = SwitchMapHolder.switchMap[OrdinalArrays.indexOf(i2)];
                }
                if (i == 1) {
                    gymProfileFragment.members = (List) resource.data;
                    // Null data throws NullPointerException here instead of counting as an empty
                    // list.
                    Intrinsics.checkNotNull(gymProfileFragment.members);
                    if (!gymProfileFragment.members.isEmpty()) {
                        gymProfileFragment.exportMembersToExcel();
                        return;
                    }
                    return;
                } else if (i != 2) {
                    return;
                } else {
                    Toast.makeText(gymProfileFragment.getActivity(), gymProfileFragment.getString(R.string.no_member_added), 0).show();
                    return;
                }
            default:
                if ((resource == null ? 0 : resource.status) == 2) {
                    gymProfileFragment.gym = (VelbeVan) resource.data;
                    gymProfileFragment.bindGymProfile(gymProfileFragment.gym);
                    return;
                }
                return;
        }
    }
}
