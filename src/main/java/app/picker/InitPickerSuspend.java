/*
 * Finishes the contact picker's setup on the main thread once contacts are loaded. It dismisses
 * the waiting dialog, attaches a kind-0 search listener to the toolbar search view, builds a
 * PlanListAdapter over filteredContacts and installs it with a LinearLayoutManager.
 * LoadContactsSuspend launches it after filling filteredContacts.
 */
package app.picker;

import kotlin.jvm.internal.Intrinsics;

import android.widget.SearchView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding3.ContactListBaseBinding;
import app.plan.PlanListAdapter;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import in.elrerel.mygym.ui.addmember.contacts.contactsActivities.PickContactActivity;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class InitPickerSuspend extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PickContactActivity target;

    public InitPickerSuspend(PickContactActivity target, Continuation continuation) {
        super(2, continuation);
        this.target = target;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InitPickerSuspend(target, continuation);
    }

    /**
     * Creates a fresh instance tied to the given continuation and runs the body directly; the body
     * never suspends, so it finishes before Unit is returned.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        InitPickerSuspend lambda = (InitPickerSuspend) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        target.dismissDialog();
        ((SearchView) target.getDataBinding().toolbar.toolbar.searchView).setOnQueryTextListener(new SearchQueryListener(target, 0));
        // The adapter is stored on the activity first and then read back from there to attach it
        // to the recycler view.
        target.adapter = new PlanListAdapter(target, target.filteredContacts, target);
        ContactListBaseBinding binding = target.getDataBinding();
        PlanListAdapter planListAdapter = target.adapter;
        if (planListAdapter != null) {
            binding.recyclerView.setAdapter(planListAdapter);
            binding = target.getDataBinding();
            LinearLayoutManager manager = new LinearLayoutManager(target);
            binding.recyclerView.setLayoutManager(manager);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        return Unit.INSTANCE;
    }
}
