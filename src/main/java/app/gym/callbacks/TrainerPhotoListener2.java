/*
 * Chains a trainer's photo upload to saving the trainer. A kind 0 instance receives the Storage
 * upload result and requests the file's download URL, passing a kind 1 instance to receive it.
 * That instance stores the URL on the trainer and calls GymRepository.saveTrainer with the same
 * result holder. A failure at either step posts the same fixed upload error and ends the chain.
 * Constructor parameter order selects the kind.
 */
package app.gym.callbacks;

import android.net.Uri;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.UploadTask;

import app.model.Trainer;
import app.result.ResultLiveData;

public final class TrainerPhotoListener2 implements OnCompleteListener {
    public final int kind;
    public final Trainer trainer;
    public final ResultLiveData statusLiveData;
    public final GymRepository repository;

    public TrainerPhotoListener2(ResultLiveData resultLiveData, Trainer trainer, GymRepository gymRepository) {
        // This constructor is the entry point used for the upload step.
        this.kind = 0;
        this.statusLiveData = resultLiveData;
        this.trainer = trainer;
        this.repository = gymRepository;
    }

    public TrainerPhotoListener2(Trainer trainer, GymRepository gymRepository, ResultLiveData resultLiveData) {
        this.kind = 1;
        this.trainer = trainer;
        this.repository = gymRepository;
        this.statusLiveData = resultLiveData;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(final Task task) {
        switch (this.kind) {
            case 0:
                // On success the result is cast to an upload snapshot, and the kind 1 listener
                // receives the same trainer, repository and result holder.
                if (task.isSuccessful()) {
                    ((UploadTask.TaskSnapshot) task.getResult()).getStorage().getDownloadUrl().addOnCompleteListener(new TrainerPhotoListener2(this.trainer, this.repository, this.statusLiveData));
                    return;
                } else {
                    // The task's own exception is not posted, so observers see only this fixed
                    // message.
                    this.statusLiveData.postError(new Exception("Unable to upload image. Please try again later"));
                    return;
                }
            default:
                if (task.isSuccessful()) {
                    // Here the result is the download Uri. Setting it on the trainer before
                    // saveTrainer means the saved record carries the photo link.
                    this.trainer.setPhotourl(((Uri) task.getResult()).toString());
                    this.repository.saveTrainer(this.trainer, this.statusLiveData);
                    return;
                } else {
                    this.statusLiveData.postError(new Exception("Unable to upload image. Please try again later"));
                    return;
                }
        }
    }
}
