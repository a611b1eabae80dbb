/*
 * One click listener shared by several MembersFragment controls, chosen by the action code given
 * at construction. Codes 0, 1 and 2 pass the search box text to the adapter's filterByName,
 * filterFuture or filterPast. Code 3 shows the filter group, 4 and 5 open the add-member and
 * inquiry screens, and 6 calls toggleFabs. Any other code opens attendance. The filtering codes do
 * nothing while the fragment has no adapter.
 */
package app.home2;

import android.content.Intent;
import android.text.Editable;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.gym.handlers.PeopleAdapter;
import kotlin.jvm.internal.Intrinsics;
import app.result.ResultLiveData;

import in.elrerel.quarinix.R;
import in.elrerel.mygym.ui.addmember.AddMemberActivity;
import in.elrerel.mygym.ui.home.members.attendance.AttendanceActivity;
import in.elrerel.mygym.ui.inquiry.InquiryListActivity;

import java.text.ParseException;
import java.util.Objects;

public final class HomeClickListener implements View.OnClickListener {
    /**
     * Not checked against a range; any value other than 0 through 6 takes the default branch and
     * opens attendance.
     */
    public final int action;
    public final MembersFragment owner;

    public HomeClickListener(MembersFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        MembersFragment membersFragment = this.owner;
        switch (this.action) {
            case 0:
                ResultLiveData resultLiveData = MembersFragment.sharedLiveData;
                // Kotlin's parameter check throws NullPointerException if the stored owner is
                // null; every branch runs this same check.
                Intrinsics.checkNotNullParameter(membersFragment, "this$0");
                AppCompatEditText appCompatEditText = membersFragment.searchEditText;
                // searchEditText must already be set, or Kotlin's check throws
                // NullPointerException before any filtering happens.
                Intrinsics.checkNotNull(appCompatEditText);
                Editable text = appCompatEditText.getText();
                Objects.requireNonNull(text);
                // Converts the current Editable contents to a plain String for the adapter.
                String searchText = String.valueOf(text);
                PeopleAdapter peopleAdapter = membersFragment.adapter;
                // With no adapter yet, the click has no effect.
                if (peopleAdapter != null) {
                    peopleAdapter.filterByName(searchText);
                    return;
                }
                return;
            case 1:
                ResultLiveData resultLiveData2 = MembersFragment.sharedLiveData;
                Intrinsics.checkNotNullParameter(membersFragment, "this$0");
                AppCompatEditText appCompatEditText2 = membersFragment.searchEditText;
                Intrinsics.checkNotNull(appCompatEditText2);
                Editable text2 = appCompatEditText2.getText();
                Objects.requireNonNull(text2);
                String string = String.valueOf(text2);
                try {
                    // Makes ParseException catchable here
                    if (false) {
                        throw (ParseException) null;
                    }
                    PeopleAdapter peopleAdapter2 = membersFragment.adapter;
                    if (peopleAdapter2 != null) {
                        peopleAdapter2.filterFuture(string);
                        return;
                    }
                    return;
                } catch (ParseException e) {
                    membersFragment.showMessage(membersFragment.mainLayout, membersFragment.getString(R.string.common_error_message));
                    return;
                }
            case 2:
                ResultLiveData resultLiveData3 = MembersFragment.sharedLiveData;
                Intrinsics.checkNotNullParameter(membersFragment, "this$0");
                AppCompatEditText appCompatEditText3 = membersFragment.searchEditText;
                Intrinsics.checkNotNull(appCompatEditText3);
                Editable text3 = appCompatEditText3.getText();
                Objects.requireNonNull(text3);
                String string2 = String.valueOf(text3);
                try {
                    // Makes ParseException catchable here
                    if (false) {
                        throw (ParseException) null;
                    }
                    PeopleAdapter peopleAdapter3 = membersFragment.adapter;
                    if (peopleAdapter3 != null) {
                        peopleAdapter3.filterPast(string2);
                        return;
                    }
                    return;
                } catch (ParseException e2) {
                    membersFragment.showMessage(membersFragment.mainLayout, membersFragment.getString(R.string.common_error_message));
                    return;
                }
            case 3:
                ResultLiveData resultLiveData4 = MembersFragment.sharedLiveData;
                Intrinsics.checkNotNullParameter(membersFragment, "this$0");
                View view2 = membersFragment.filterGroup;
                // filterGroup must exist; showing it is this control's whole effect.
                Intrinsics.checkNotNull(view2);
                view2.setVisibility(View.VISIBLE);
                return;
            case 4:
                ResultLiveData resultLiveData5 = MembersFragment.sharedLiveData;
                Intrinsics.checkNotNullParameter(membersFragment, "this$0");
                // requireActivity throws IllegalStateException if the fragment is not attached to
                // an activity.
                membersFragment.startActivity(new Intent(membersFragment.requireActivity(), AddMemberActivity.class));
                return;
            case 5:
                ResultLiveData resultLiveData6 = MembersFragment.sharedLiveData;
                Intrinsics.checkNotNullParameter(membersFragment, "this$0");
                membersFragment.startActivity(new Intent(membersFragment.requireActivity(), InquiryListActivity.class));
                return;
            case 6:
                ResultLiveData resultLiveData7 = MembersFragment.sharedLiveData;
                Intrinsics.checkNotNullParameter(membersFragment, "this$0");
                membersFragment.toggleFabs();
                return;
            default:
                ResultLiveData resultLiveData8 = MembersFragment.sharedLiveData;
                Intrinsics.checkNotNullParameter(membersFragment, "this$0");
                // Unlike the other launches, this one builds the Intent from getContext.
                membersFragment.startActivity(new Intent(membersFragment.getContext(), AttendanceActivity.class));
                return;
        }
    }
}
