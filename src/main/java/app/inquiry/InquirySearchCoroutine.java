/*
 * Coroutine body that filters the activity's inquiries by a query fixed at construction. The
 * refresh body reads the activity's stored query instead. create carries both the activity and the
 * query into the new instance, so the filter uses the text from the moment of launch even if the
 * stored query changes later.
 */
package app.inquiry;

import in.elrerel.mygym.ui.inquiry.InquiryListActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Filters the inquiry list by the submitted query exactly as typed. */
public final class InquirySearchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InquiryListActivity activity;
    public final String query;

    public InquirySearchCoroutine(InquiryListActivity activity, String query, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.query = query;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new InquirySearchCoroutine(this.activity, this.query, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((InquirySearchCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // activity.query is not updated here; only filterInquiries sees this text.
        this.activity.filterInquiries(this.query, this.activity.inquiries);
        return Unit.INSTANCE;
    }
}
