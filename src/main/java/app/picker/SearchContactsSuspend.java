package app.picker;

import kotlin.Unit;
import i7.e_2;
import in.elrerel.mygym.ui.addmember.contacts.contactsActivities.PickContactActivity;
import k7.f_2;
import app.functional.p;
import x7.t_2;

import java.util.List;

/**
 * Filters activity.contacts by the submitted query exactly as typed, without the lowercasing the
 * text-change path applies. contacts is read when g runs, not when this object is built.
 */
public final class SearchContactsSuspend extends f_2 implements p {

    public final PickContactActivity activity;
    public final String query;

    public SearchContactsSuspend(PickContactActivity activity, String query, e_2 continuation) {
        super(continuation);
        this.activity = activity;
        this.query = query;
    }

    @Override
    public final e_2 e(Object scope, e_2 continuation) {
        return new SearchContactsSuspend(activity, query, continuation);
    }

    @Override
    public final Object d(Object p1, Object p2) {
        SearchContactsSuspend lambda = (SearchContactsSuspend) this.e((t_2) p1, (e_2) p2);
        h_2 unit = h_2.a;
        lambda.g(unit);
        return unit;
    }

    @Override
    public final Object g(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        List contacts = activity.contacts;
        activity.filterContacts(query, contacts);
        return h_2.a;
    }
}
