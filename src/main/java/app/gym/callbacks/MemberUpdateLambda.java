/*
 * Reacts to a finished update by patching a cached list and, for the screens, the RecyclerView
 * that shows it. Kind 0 drops an inquiry from GymRepository by position and posts true. Kind 1,
 * built by the three-argument constructor for MembersFragment, swaps in the changed member and
 * shows a toast. Any other kind removes an inquiry from InquiryListActivity. What owner and item
 * hold depends on the kind, so each branch casts them to the types it expects.
 */
package app.gym.callbacks;

import in.elrerel.quarinix.R;
import in.elrerel.mygym.ui.inquiry.InquiryListActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import prisavio.AppUtils;
import app.home2.MembersFragment;
import app.inquiry.InquirySwitchMap;
import app.model.InquiryModel;
import app.model.Member;
import app.result.ResultLiveData;
import app.result.Resource;
import enums.OrdinalArrays;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MemberUpdateLambda extends Lambda implements Function1 {
   public final int kind;
   /**
    * Holds the lists to patch: a GymRepository for kind 0, a MembersFragment for kind 1 and an
    * InquiryListActivity otherwise.
    */
   public final Object owner;
   /**
    * For kind 0 this is the index removed from the repository's inquiries; for the other kinds it
    * is the adapter position to notify.
    */
   public final int position;
   /**
    * Kind 0 uses it as the ResultLiveData to post to, kind 1 as the changed Member, and the other
    * kinds as the InquiryModel to remove.
    */
   public final Object item;

   public MemberUpdateLambda(Object owner, int position, Object item, int kind) {
      super(1);
      this.kind = kind;
      this.owner = owner;
      this.position = position;
      this.item = item;
   }

   @Override
   public final Object invoke(Object result) {
      Unit unit = Unit.INSTANCE;
      switch (this.kind) {
         // Kind 0 ignores the result and removes by position, so a position outside the inquiries
         // list throws IndexOutOfBoundsException.
         case 0: {
            ArrayList inquiries = ((GymRepository) this.owner).inquiries;
            if (inquiries != null) {
               inquiries.remove(this.position);
            }

            ((ResultLiveData) this.item).postSuccess(Boolean.TRUE);
            return unit;
         }
         case 1:
            this.handleResult((Resource) result);
            return unit;
         default:
            this.handleResult((Resource) result);
            return unit;
      }
   }

   public final void handleResult(Resource resource) {
      int status = 0;
      switch (this.kind) {
         case 1:
            // A null resource counts as status 0, which never equals 2, so nothing happens.
            if ((resource != null ? resource.status : status) == 2) {
               MembersFragment fragment = (MembersFragment) this.owner;
               Integer index = null;
               List members = fragment.members;
               if (members != null) {
                  Member member = (Member) this.item;
                  Iterator iterator = members.iterator();
                  Member found;
                  do {
                     if (!iterator.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                     }
                     found = (Member) iterator.next();
                  } while (!Intrinsics.areEqual(member.getMemberId(), found.getMemberId()));
                  index = members.indexOf(found);
               }

               // When fragment.members is null, index stays null and this check throws. A list
               // with no member of the same memberId throws NoSuchElementException in the loop
               // instead.
               Intrinsics.checkNotNull(index);
               int memberIndex = index;
               List updatedMembers = fragment.members;
               if (updatedMembers != null) {
                  updatedMembers.set(memberIndex, (Member) this.item);
               }

               RecyclerView.Adapter adapter = fragment.adapter;
               if (adapter != null) {
                  adapter.notifyItemChanged(this.position);
               }

               // The toast text is the member string followed directly by the blocked or unblocked
               // string, chosen from the item's own isBlocked flag.
               String state = fragment.getString(R.string.unblocked);
               Intrinsics.checkNotNullExpressionValue(state, "getString(R.string.unblocked)");
               if (((Member) this.item).getIsBlocked()) {
                  state = fragment.getString(R.string.blocked);
                  Intrinsics.checkNotNullExpressionValue(state, "getString(R.string.blocked)");
               }

               FragmentActivity activity = fragment.requireActivity();
               Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
               AppUtils.showToast(activity, fragment.getString(R.string.member) + state);
            }
            return;
         default:
            if (resource != null) {
               status = resource.status;
            }
            // Here the status is mapped through InquirySwitchMap.indexMap before the comparison.
            // Status 0, which a null resource also yields, becomes -1 and skips the removal.
            if ((status == 0 ? -1 : InquirySwitchMap.indexMap[OrdinalArrays.toOrdinal(status)]) == 2) {
               InquiryListActivity activity = (InquiryListActivity) this.owner;
               ArrayList filteredInquiries = activity.filteredInquiries;
               InquiryModel inquiry = (InquiryModel) this.item;
               Iterator iterator = filteredInquiries.iterator();
               Object found;
               InquiryModel candidate;
               do {
                  if (!iterator.hasNext()) {
                     throw new NoSuchElementException("Collection contains no element matching the predicate.");
                  }
                  found = iterator.next();
                  candidate = (InquiryModel) found;
               } while (!Intrinsics.areEqual(inquiry.getId(), candidate.getId()));

               // The index comes from filteredInquiries and is used only there. The full inquiries
               // list drops the same item by object.
               int index = filteredInquiries.indexOf(found);
               activity.inquiries.remove(found);
               activity.filteredInquiries.remove(index);
               RecyclerView.Adapter adapter = activity.adapter;
               if (adapter == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("adapter");
                  throw null;
               }

               // The removal is announced at the position captured at construction, not at the
               // index found in filteredInquiries.
               adapter.notifyItemRemoved(this.position);
            }
            return;
      }
   }

   public MemberUpdateLambda(MembersFragment owner, Member item, int position) {
      super(1);
      this.kind = 1;
      this.owner = owner;
      this.item = item;
      this.position = position;
   }
}
