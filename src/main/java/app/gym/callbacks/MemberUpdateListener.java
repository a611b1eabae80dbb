/*
 * Handles completion of a member update task. On success it swaps the updated member into
 * GymRepository's cached member list, matched by member id, and it reports the outcome through the
 * result holder. The cached list is shared with the repository and is changed in place. Kind 0
 * posts true on success and false on failure, while any other kind posts true on success and posts
 * nothing on failure.
 */
package app.gym.callbacks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import app.model.Member;
import app.result.ResultLiveData;
import kotlin.jvm.internal.Intrinsics;

public final class MemberUpdateListener implements OnCompleteListener<Void> {
    public final int kind;
    public final GymRepository repository;
    public final Member member;
    public final ResultLiveData statusLiveData;

    public MemberUpdateListener(GymRepository gymRepository, Member member, ResultLiveData resultLiveData, int kind) {
        this.kind = kind;
        this.repository = gymRepository;
        this.member = member;
        this.statusLiveData = resultLiveData;
    }

    @Override
    public final void onComplete(Task<Void> task) {
        switch (this.kind) {
            case 0: {
                Boolean updated;
                if (task.isSuccessful()) {
                    List<Member> list = this.repository.members;
                    // When the repository holds no cached list, the cache step is skipped but the
                    // result is still posted.
                    if (list != null) {
                        // Replace the cached entry with the same member id by the updated member.
                        Iterator<Member> iterator = list.iterator();
                        // The loop stops at the first element whose member id equals the updated
                        // member's id, and Intrinsics.areEqual treats two null ids as equal. If no
                        // element matches, a NoSuchElementException escapes onComplete and no
                        // result is posted. Example: for [A(id 1), B(id 2)] and an updated member
                        // with id 2, the loop stops at B, indexOf gives 1 and the list becomes [A,
                        // updated].
                        Member item;
                        do {
                            if (!iterator.hasNext()) {
                                throw new NoSuchElementException("Collection contains no element matching the predicate.");
                            }
                            item = iterator.next();
                        } while (!Intrinsics.areEqual(this.member.getMemberId(), item.getMemberId()));
                        // set replaces the element in place, so the list keeps its size and the
                        // other members keep their order. The list must support set for this to
                        // work.
                        int index = list.indexOf(item);
                        list.set(index, this.member);
                    }
                    updated = Boolean.TRUE;
                } else {
                    updated = Boolean.FALSE;
                }
                // Posting on failure as well means observers receive false instead of nothing.
                this.statusLiveData.postSuccess(updated);
                return;
            }
            default:
                // Unlike kind 0, a failed task falls through to the final return without posting
                // anything.
                if (task.isSuccessful()) {
                    List<Member> list = this.repository.members;
                    if (list != null) {
                        Iterator<Member> iterator = list.iterator();
                        Member item;
                        do {
                            if (!iterator.hasNext()) {
                                throw new NoSuchElementException("Collection contains no element matching the predicate.");
                            }
                            item = iterator.next();
                        } while (!Intrinsics.areEqual(this.member.getMemberId(), item.getMemberId()));
                        int index = list.indexOf(item);
                        list.set(index, this.member);
                    }
                    this.statusLiveData.postSuccess(Boolean.TRUE);
                    return;
                }
                return;
        }
    }
}
