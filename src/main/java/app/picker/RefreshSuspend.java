package app.picker;

import kotlin.Unit;
import i7.e_2;
import in.elrerel.mygym.ui.addmember.contacts.contactsActivities.PickContactActivity;
import k7.f_2;
import app.functional.p;
import x7.t_2;

/**
 * Reapplies the stored searchQuery to activity.contacts. Every text change launches it, after the
 * lowercased text has been stored.
 */
public final class RefreshSuspend extends f_2 implements p {

    public final PickContactActivity activity;

    public RefreshSuspend(PickContactActivity activity, e_2 continuation) {
        super(continuation);
        this.activity = activity;
    }

    @Override
    public final e_2 e(Object scope, e_2 continuation) {
        return new RefreshSuspend(activity, continuation);
    }

    @Override
    public final Object d(Object p1, Object p2) {
        RefreshSuspend lambda = (RefreshSuspend) this.e((t_2) p1, (e_2) p2);
        h_2 unit = h_2.a;
        lambda.g(unit);
        return unit;
    }

    @Override
    public final Object g(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        activity.filterContacts(activity.searchQuery, activity.contacts);
        return h_2.a;
    }
}
