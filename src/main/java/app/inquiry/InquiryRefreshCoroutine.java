/*
 * Coroutine body that reruns the inquiry filter with the activity's current query and its full
 * inquiry list. create copies the activity into a fresh instance for each launch, and invoke
 * starts it. invokeSuspend does the work in one step without suspending, so it finishes on the
 * dispatcher it was launched on.
 */
package app.inquiry;

import in.elrerel.mygym.ui.inquiry.InquiryListActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Reapplies the stored query to the inquiry list; every text change launches it. */
public final class InquiryRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InquiryListActivity activity;

    public InquiryRefreshCoroutine(InquiryListActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new InquiryRefreshCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((InquiryRefreshCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure; on a normal start the result is
        // Unit.
        ResultKt.throwOnFailure(result);
        this.activity.filterInquiries(this.activity.query, this.activity.inquiries);
        return Unit.INSTANCE;
    }
}
