/*
 * Filters the activity's full contact list with a query fixed at creation, by calling
 * filterContacts. SearchQueryListener launches it when a search is submitted and passes the text
 * as typed, without the lowercasing that the text-change path applies and without updating
 * searchQuery.
 */
package app.picker;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import in.elrerel.mygym.ui.addmember.contacts.contactsActivities.PickContactActivity;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.List;

public final class SearchContactsSuspend extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PickContactActivity activity;
    public final String query;

    public SearchContactsSuspend(PickContactActivity activity, String query, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.query = query;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new SearchContactsSuspend(activity, query, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        SearchContactsSuspend lambda = (SearchContactsSuspend) this.create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // The full list is read when the body runs; it is null if loading found no contacts, and
        // it is passed on as it is.
        List contacts = activity.contacts;
        activity.filterContacts(query, contacts);
        return Unit.INSTANCE;
    }
}
