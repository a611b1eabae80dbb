/*
 * Applies the outcome of a member change to the member list cached in GymRepository and reports it
 * on a MutableLiveData. The two constructors differ only in argument order, and that order fixes
 * the kind. The order (viewModel, liveData, member) builds kind 0, which removes the matching
 * member when the result is true. The order (viewModel, member, liveData) builds kind 1, which
 * replaces the matching member and ignores the result.
 */
package app.gym.callbacks;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import androidx.lifecycle.MutableLiveData;
import app.model.Member;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MemberToggleLambda extends Lambda implements Function1 {
   public final int kind;
   public final GymRepository viewModel;
   public final MutableLiveData liveData;
   public final Member member;

   public MemberToggleLambda(GymRepository viewModel, MutableLiveData liveData, Member member) {
      super(1);
      this.kind = 0;
      this.viewModel = viewModel;
      this.liveData = liveData;
      this.member = member;
   }

   @Override
   public final Object invoke(Object value) {
      Unit unit = Unit.INSTANCE;
      int kind = this.kind;
      Member member = this.member;
      GymRepository viewModel = this.viewModel;
      MutableLiveData liveData = this.liveData;
      // Both branches call setValue, so invoke has to run on the main thread.
      switch (kind) {
         case 0: {
            Boolean success = (Boolean) value;
            Intrinsics.checkNotNullExpressionValue(success, "it");
            if (success) {
               List members = viewModel.members;
               // Members are matched by memberId, not by identity. If members is non-null but
               // holds no match, NoSuchElementException is thrown before liveData is set. Example:
               // with members holding ids m1 and m2 and a member whose id is m2, index 1 is
               // removed and only m1 is left.
               if (members != null) {
                  Iterator iterator = members.iterator();
                  Member found;
                  do {
                     if (!iterator.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                     }
                     found = (Member) iterator.next();
                  } while (!Intrinsics.areEqual(member.getMemberId(), found.getMemberId()));

                  Integer index = members.indexOf(found);
                  Intrinsics.checkNotNull(index);
                  members.remove(index.intValue());
               }
            }

            // The result is set whether it is true or false, and a false result leaves the cache
            // untouched.
            liveData.setValue(success);
            return unit;
         }
         default: {
            List members = viewModel.members;
            if (members != null) {
               Iterator iterator = members.iterator();
               Member found;
               do {
                  if (!iterator.hasNext()) {
                     throw new NoSuchElementException("Collection contains no element matching the predicate.");
                  }
                  found = (Member) iterator.next();
               } while (!Intrinsics.areEqual(member.getMemberId(), found.getMemberId()));

               Integer index = members.indexOf(found);
               Intrinsics.checkNotNull(index);
               members.set(index, member);
            }

            liveData.setValue(Boolean.TRUE);
            return unit;
         }
      }
   }

   public MemberToggleLambda(GymRepository viewModel, Member member, MutableLiveData liveData) {
      super(1);
      this.kind = 1;
      this.viewModel = viewModel;
      this.member = member;
      this.liveData = liveData;
   }
}
