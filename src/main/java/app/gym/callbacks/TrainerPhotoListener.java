/*
 * Chains a trainer photo upload into a trainer save. The mode 0 listener is attached to the upload
 * task. On success it fetches the download URL from the uploaded file's storage reference and
 * attaches a mode 1 listener carrying the same trainer, repository, ref and LiveData. Mode 1
 * stores the URL in trainer.photourl and writes the trainer to ref through
 * GymRepository.writeTrainerDocument, whose listeners report the outcome. A failure at either step
 * posts the same error message instead.
 */
package app.gym.callbacks;

import android.net.Uri;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.storage.UploadTask;

import app.model.Trainer;
import app.result.ResultLiveData;

import kotlin.jvm.internal.Intrinsics;

public final class TrainerPhotoListener implements OnCompleteListener {
    public final int mode;

    public final DocumentReference ref;
    public final GymRepository repository;
    public final Trainer trainer;
    public final ResultLiveData statusLiveData;

    @Override
    public final void onComplete(Task task) {
        switch (this.mode) {
            case 0: {
                ResultLiveData statusLiveData = this.statusLiveData;
                Trainer trainer = this.trainer;
                GymRepository repository = this.repository;
                DocumentReference docRef = this.ref;
                Intrinsics.checkNotNullParameter(statusLiveData, "$statusLiveData");
                Intrinsics.checkNotNullParameter(trainer, "$trainer");
                Intrinsics.checkNotNullParameter(repository, "this$0");
                Intrinsics.checkNotNullParameter(docRef, "$ref");
                Intrinsics.checkNotNullParameter(task, "task");
                // The result is cast to UploadTask.TaskSnapshot, so this mode must be attached to
                // an upload task.
                if (task.isSuccessful()) {
                    ((UploadTask.TaskSnapshot) task.getResult())
                            .getStorage().getDownloadUrl().addOnCompleteListener(new TrainerPhotoListener(trainer, repository, docRef, statusLiveData));
                    return;
                }
                // When the upload or the URL lookup fails, the trainer is neither modified nor
                // written. Only the error reaches statusLiveData.
                statusLiveData.postError(new Exception("Unable to upload image. Please try again later"));
                return;
            }
            default: {
                Trainer trainer = this.trainer;
                GymRepository repository = this.repository;
                DocumentReference docRef = this.ref;
                ResultLiveData statusLiveData = this.statusLiveData;
                Intrinsics.checkNotNullParameter(trainer, "$trainer");
                Intrinsics.checkNotNullParameter(repository, "this$0");
                Intrinsics.checkNotNullParameter(docRef, "$ref");
                Intrinsics.checkNotNullParameter(statusLiveData, "$statusLiveData");
                Intrinsics.checkNotNullParameter(task, "task1");
                if (task.isSuccessful()) {
                    trainer.setPhotourl(((Uri) task.getResult()).toString());
                    // The repository is null-checked but not used for the write. The write goes
                    // through the static method to the ref chosen when the chain began.
                    GymRepository.writeTrainerDocument(docRef, trainer, statusLiveData);
                    return;
                }
                statusLiveData.postError(new Exception("Unable to upload image. Please try again later"));
                return;
            }
        }
    }

    /**
     * The two constructors differ only in parameter order, which alone selects mode 0 or mode 1.
     */
    public TrainerPhotoListener(ResultLiveData statusLiveData, Trainer trainer, GymRepository repository, DocumentReference ref) {
        mode = 0;
        this.statusLiveData = statusLiveData;
        this.trainer = trainer;
        this.repository = repository;
        this.ref = ref;
    }

    public TrainerPhotoListener(Trainer trainer, GymRepository repository, DocumentReference ref, ResultLiveData statusLiveData) {
        mode = 1;
        this.trainer = trainer;
        this.repository = repository;
        this.ref = ref;
        this.statusLiveData = statusLiveData;
    }
}
