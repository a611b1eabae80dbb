/*
 * Re-applies the activity's current search text to its full contact list by calling
 * filterContacts. SearchQueryListener launches it on the main thread each time the search text
 * changes, after storing the lowercased text in searchQuery.
 */
package app.picker;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import in.elrerel.mygym.ui.addmember.contacts.contactsActivities.PickContactActivity;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RefreshSuspend extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PickContactActivity activity;

    public RefreshSuspend(PickContactActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    /**
     * The scope argument is not kept, because the body needs only the activity.
     */
    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new RefreshSuspend(activity, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        RefreshSuspend lambda = (RefreshSuspend) this.create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // Reads searchQuery and contacts when the body runs, not when the coroutine was launched,
        // so it sees the latest text typed.
        activity.filterContacts(activity.searchQuery, activity.contacts);
        return Unit.INSTANCE;
    }
}
