package app.picker;

import kotlin.jvm.internal.Intrinsics;

import android.widget.SearchView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding3.ContactListBaseBinding;
import app.plan.PlanListAdapter;
import kotlin.Unit;
import i7.e_2;
import in.elrerel.mygym.ui.addmember.contacts.contactsActivities.PickContactActivity;
import k7.f_2;
import app.functional.p;
import x7.t_2;

/**
 * Wires up the contact picker screen. LoadContactsSuspend creates it only after filteredContacts
 * has been filled.
 */
public final class InitPickerSuspend extends f_2 implements p {

    public final PickContactActivity target;

    public InitPickerSuspend(PickContactActivity target, e_2 continuation) {
        super(continuation);
        this.target = target;
    }

    @Override
    public final e_2 e(Object obj, e_2 continuation) {
        return new InitPickerSuspend(target, continuation);
    }

    @Override
    public final Object d(Object p1, Object p2) {
        InitPickerSuspend lambda = (InitPickerSuspend) e((t_2) p1, (e_2) p2);
        h_2 unit = h_2.a;
        lambda.g(unit);
        return unit;
    }

    @Override
    public final Object g(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        target.dismissDialog();
        ((SearchView) target.getDataBinding().toolbar.toolbar.searchView).setOnQueryTextListener(new SearchQueryListener(target, 0));
        // Built over filteredContacts after loading, so the first display shows the loaded
        // contacts.
        target.adapter = new PlanListAdapter(target, target.filteredContacts, target);
        ContactListBaseBinding binding = target.getDataBinding();
        PlanListAdapter planListAdapter = target.adapter;
        // adapter was assigned just above, so the else branch is not reached here.
        if (planListAdapter != null) {
            binding.recyclerView.setAdapter(planListAdapter);
            binding = target.getDataBinding();
            LinearLayoutManager manager = new LinearLayoutManager(target);
            binding.recyclerView.setLayoutManager(manager);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        return h_2.a;
    }
}
