/*
 * Chains a member's photo upload to saving the member. A kind 0 instance handles the Storage
 * upload result and requests the file's download URL, registering a kind 1 instance on that
 * request. The kind 1 instance writes the URL into the member and passes the member, bill, last
 * registration code and document reference to GymRepository.addMemberWithPackage. A failure at
 * either step sets false on the status LiveData and ends the chain. Both constructors take the
 * same six values, and their parameter order selects the kind.
 */
package app.gym.callbacks;

import android.net.Uri;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.storage.UploadTask;

import app.model.Member;
import app.model.PelraRioBill;

public final class PhotoUploadListener<T> implements OnCompleteListener<T> {
    public final int kind;
    public final DocumentReference memberIdRef;
    public final String lastRegCode;
    public final Member member;
    public final androidx.lifecycle.MutableLiveData statusLiveData;
    public final PelraRioBill pelraRioPlan;
    public final GymRepository owner;

    public PhotoUploadListener(androidx.lifecycle.MutableLiveData statusLiveData, Member member, GymRepository gymRepository, PelraRioBill pelraRioBill, String lastRegCode, DocumentReference memberIdRef) {
        // This parameter order marks the upload step; the other constructor marks the download-URL
        // step.
        kind = 0;
        this.statusLiveData = statusLiveData;
        this.member = member;
        this.owner = gymRepository;
        this.pelraRioPlan = pelraRioBill;
        this.lastRegCode = lastRegCode;
        this.memberIdRef = memberIdRef;
    }

    @Override
    public final void onComplete(final Task task) {
        switch (kind) {
            case 0:
                // On success the result is cast to an upload snapshot. Its storage reference
                // fetches the download URL asynchronously, and a kind 1 listener carrying the same
                // state receives it.
                if (task.isSuccessful()) {
                    ((UploadTask.TaskSnapshot) task.getResult()).getStorage().getDownloadUrl().addOnCompleteListener(new PhotoUploadListener(this.member, this.owner, this.pelraRioPlan, this.lastRegCode, this.memberIdRef, this.statusLiveData));
                    return;
                } else {
                    // setValue must run on the main thread, which is where Task listeners added
                    // without an executor are called.
                    this.statusLiveData.setValue(Boolean.FALSE);
                    return;
                }
            default:
                if (task.isSuccessful()) {
                    // Here the result is the download Uri. Its string form is stored on the member
                    // before the save, so the saved member points at the uploaded file.
                    this.member.setPhotourl(((Uri) task.getResult()).toString());
                    this.owner.addMemberWithPackage(this.member, this.pelraRioPlan, this.lastRegCode, this.memberIdRef, this.statusLiveData);
                    return;
                } else {
                    this.statusLiveData.setValue(Boolean.FALSE);
                    return;
                }
        }
    }

    /**
     * Builds the second link of the chain, which is created only from the kind 0 branch above.
     */
    public PhotoUploadListener(Member member, GymRepository gymRepository, PelraRioBill pelraRioBill, String lastRegCode, DocumentReference memberIdRef, androidx.lifecycle.MutableLiveData statusLiveData) {
        kind = 1;
        this.member = member;
        this.owner = gymRepository;
        this.pelraRioPlan = pelraRioBill;
        this.lastRegCode = lastRegCode;
        this.memberIdRef = memberIdRef;
        this.statusLiveData = statusLiveData;
    }
}
