/*
 * Chains a member photo upload into a member save. Mode 0 is attached to a Storage upload task; on
 * success it asks the uploaded file's reference for its download URL and attaches a mode 1
 * listener to that lookup. Mode 1 copies the URL into member.photourl and calls
 * GymRepository.saveMember, which reports the final status. Mode 2 calls saveMember when its task
 * succeeds and leaves the photo URL unchanged. A failed task in any mode sets statusLiveData to
 * false.
 */
package app.gym.callbacks;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.UploadTask;

import app.model.Member;

import kotlin.jvm.internal.Intrinsics;

public final class MemberPhotoListener<T> implements OnCompleteListener<T> {
    public final int mode;

    public final MutableLiveData statusLiveData;
    public final Member member;
    public final GymRepository repository;

    @Override
    public final void onComplete(Task task) {
        switch (this.mode) {
            case 0: {
                MutableLiveData statusLiveData = this.statusLiveData;
                Member member = this.member;
                GymRepository repository = this.repository;
                Intrinsics.checkNotNullParameter(statusLiveData, "$statusLiveData");
                Intrinsics.checkNotNullParameter(member, "$member");
                Intrinsics.checkNotNullParameter(repository, "this$0");
                Intrinsics.checkNotNullParameter(task, "task");
                // The result is cast to UploadTask.TaskSnapshot, so mode 0 may only be attached to
                // an upload task. Any other task type throws ClassCastException on success.
                if (task.isSuccessful()) {
                    ((UploadTask.TaskSnapshot) task.getResult())
                            .getStorage().getDownloadUrl().addOnCompleteListener(new MemberPhotoListener(member, repository, statusLiveData));
                    return;
                }
                // Task listeners added without an executor run on the main thread, so setValue is
                // allowed here. The member is not saved.
                statusLiveData.setValue(Boolean.FALSE);
                return;
            }
            case 1: {
                Member member = this.member;
                GymRepository repository = this.repository;
                MutableLiveData statusLiveData = this.statusLiveData;
                Intrinsics.checkNotNullParameter(member, "$member");
                Intrinsics.checkNotNullParameter(repository, "this$0");
                Intrinsics.checkNotNullParameter(statusLiveData, "$statusLiveData");
                Intrinsics.checkNotNullParameter(task, "task1");
                if (task.isSuccessful()) {
                    // The result must be a Uri, which the getDownloadUrl task yields. The URL is
                    // set before saveMember so the stored document includes it.
                    member.setPhotourl(((Uri) task.getResult()).toString());
                    repository.saveMember(member, statusLiveData);
                    return;
                }
                statusLiveData.setValue(Boolean.FALSE);
                return;
            }
            default: {
                GymRepository repository = this.repository;
                Member member = this.member;
                MutableLiveData statusLiveData = this.statusLiveData;
                Intrinsics.checkNotNullParameter(repository, "this$0");
                Intrinsics.checkNotNullParameter(member, "$member");
                Intrinsics.checkNotNullParameter(statusLiveData, "$statusLiveData");
                Intrinsics.checkNotNullParameter(task, "task");
                if (task.isSuccessful()) {
                    repository.saveMember(member, statusLiveData);
                    return;
                }
                statusLiveData.setValue(Boolean.FALSE);
                return;
            }
        }
    }

    /**
     * The three constructors take the same parameter types in different orders, and the order
     * alone picks the mode. Reordering arguments at a call site therefore silently changes
     * behaviour.
     */
    public MemberPhotoListener(MutableLiveData statusLiveData, Member member, GymRepository repository) {
        mode = 0;
        this.statusLiveData = statusLiveData;
        this.member = member;
        this.repository = repository;
    }

    public MemberPhotoListener(Member member, GymRepository repository, MutableLiveData statusLiveData) {
        mode = 1;
        this.member = member;
        this.repository = repository;
        this.statusLiveData = statusLiveData;
    }

    public MemberPhotoListener(GymRepository repository, Member member, MutableLiveData statusLiveData) {
        mode = 2;
        this.repository = repository;
        this.member = member;
        this.statusLiveData = statusLiveData;
    }
}
