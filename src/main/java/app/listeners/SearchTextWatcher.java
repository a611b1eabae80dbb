/*
 * Watches the search box on five screens, with kind picking the target list. Only onTextChanged
 * filters; the before and after callbacks do nothing beyond null checks. Kinds 0 and 1 pass the
 * text to a VelbeVanAdapter, kind 2 reruns the members fragment's filter, and kind 3 filters a
 * PeopleAdapter by name. Any other kind filters UsersActivity's member list inline. Each branch
 * skips the work while its adapter is still null.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.RadioGroup;

import in.elrerel.mygym.member.AdminHomeActivity;
import in.elrerel.mygym.ui.users.UsersActivity;

import app.gym.handlers.PeopleAdapter;
import app.velbevan.VelbeVanAdapter;
import app.home2.MembersFragment;
import app.model.Member;
import kotlin.jvm.internal.Intrinsics;
import trainers.TemplateHolder;
import app.ui.adapters.RecyclerAdapter;

import java.text.ParseException;
import java.util.List;
import java.util.Locale;

public final class SearchTextWatcher implements TextWatcher {

    /**
     * Selects the target: 0 AdminHomeActivity, 1 GymListFragment, 2 MembersFragment, 3
     * TemplateHolder, any other value UsersActivity; target is cast to match.
     */
    public final int kind;

    public final Object target;

    public SearchTextWatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                // This Kotlin null check is the only work here, throwing if editable is null.
                Intrinsics.checkNotNullParameter(editable, "editable");
                return;
            case 3:
                Intrinsics.checkNotNullParameter(editable, "editable");
                return;
            default:
                Intrinsics.checkNotNullParameter(editable, "editable");
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                Intrinsics.checkNotNullParameter(charSequence, "charSequence");
                return;
            case 3:
                Intrinsics.checkNotNullParameter(charSequence, "charSequence");
                return;
            default:
                Intrinsics.checkNotNullParameter(charSequence, "charSequence");
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                if (charSequence.toString() == null) {
                    return;
                }
                // Stays null until AdminHomeListener installs an adapter from the first non-empty
                // snapshot, so typing earlier has no effect.
                VelbeVanAdapter velbeVanAdapter = ((AdminHomeActivity) target).adapter;
                if (velbeVanAdapter != null) {
                    velbeVanAdapter.filter(charSequence.toString());
                    return;
                }
                return;
            case 1:
                VelbeVanAdapter velbeVanAdapter2 = ((GymListFragment) target).adapter;
                if (velbeVanAdapter2 != null) {
                    velbeVanAdapter2.filter(charSequence.toString());
                    return;
                }
                return;
            case 2:
                Intrinsics.checkNotNullParameter(charSequence, "charSequence");
                MembersFragment membersFragment = (MembersFragment) target;
                if (membersFragment.adapter != null) {
                    try {
                        MembersFragment membersFragment2 = (MembersFragment) target;
                        RadioGroup radioGroup = ((MembersFragment) target).filterGroup;
                        Intrinsics.checkNotNull(radioGroup);
                        // The typed text is not passed in. The filter reruns with the currently
                        // checked radio button, and a ParseException from it is shown as a
                        // message.
                        MembersFragment.filterMembers(membersFragment2, radioGroup.getCheckedRadioButtonId());
                        return;
                    } catch (ParseException e) {
                        membersFragment.showMessage(membersFragment.mainLayout, e.getMessage());
                        return;
                    }
                }
                return;
            case 3:
                Intrinsics.checkNotNullParameter(charSequence, "charSequence");
                PeopleAdapter peopleAdapter = ((TemplateHolder) target).peopleAdapter;
                if (peopleAdapter != null) {
                    peopleAdapter.filterByName(charSequence.toString());
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(charSequence, "charSequence");
                UsersActivity usersActivity = (UsersActivity) target;
                RecyclerAdapter memberAdapter = usersActivity.memberAdapter;
                if (memberAdapter != null) {
                    // Locale.ENGLISH keeps case folding independent of the device language. The
                    // query and each name are lowered the same way, so matching ignores case.
                    String lowerCase = charSequence.toString().toLowerCase(Locale.ENGLISH);
                    memberAdapter.items.clear();
                    // items is rebuilt each time from the full list held in listener. Empty text
                    // restores everything; otherwise a name matches when it contains the text
                    // anywhere, so "ab" keeps "Abc" and "Xab" but not "Axb".
                    if (lowerCase.length() == 0) {
                        memberAdapter.items.addAll((List) memberAdapter.listener);
                    } else {
                        for (Member member : (List<Member>) memberAdapter.listener) {
                            if (member.getName().toLowerCase(Locale.ENGLISH).contains(lowerCase)) {
                                memberAdapter.items.add(member);
                            }
                        }
                    }
                    // Redraws the whole list, since items was replaced wholesale.
                    memberAdapter.notifyDataSetChanged();
                    return;
                }
                return;
        }
    }
}
