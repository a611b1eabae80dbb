/*
 * Turns a finished Firebase Storage upload into a saved gym owner record that carries the photo
 * URL. The upload-stage listener reads the uploaded file's storage reference from the task
 * snapshot. It then attaches a second listener of this class to the download-URL lookup, passing
 * on the same velbeVan, repository and ResultLiveData. The second listener writes the URL into
 * velbeVan and hands the object to GymRepository, whose success and failure listeners then report
 * to the same LiveData. velbeVan is shared and changed along the chain, so the caller's instance
 * ends up holding the new URL.
 */
package app.gym.callbacks;

import android.net.Uri;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.UploadTask;

import app.model.VelbeVan;
import app.result.ResultLiveData;
import app.util.DateHelper;

import in.elrerel.quarinix.R;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * Photo chain for gym owners. Upload stages 0 and 1 both fetch the download URL. Mode 0 continues
 * to mode 2, which saves through saveVelbeVanRetry. Mode 1 continues to mode 3 (default), which
 * saves through saveVelbeVan. Each failure posts the image_upload_error string, which requires
 * DateHelper's context to be available.
 */
public final class VelbeVanPhotoListener implements OnCompleteListener {
    /**
     * Both constructors take the mode explicitly, unlike the other photo listeners. Parameter
     * order therefore only changes how arguments are passed, not the behaviour.
     */
    public final int mode;

    public final ResultLiveData liveData;
    public final VelbeVan velbeVan;
    public final GymRepository repository;

    @Override
    public final void onComplete(Task task) {
        switch (this.mode) {
            case 0: {
                ResultLiveData statusLiveData = this.liveData;
                VelbeVan velbeVan = this.velbeVan;
                GymRepository repository = this.repository;
                Intrinsics.checkNotNullParameter(statusLiveData, "$statusLiveData");
                Intrinsics.checkNotNullParameter(velbeVan, "$velbeVan");
                Intrinsics.checkNotNullParameter(repository, "this$0");
                Intrinsics.checkNotNullParameter(task, "task");
                if (task.isSuccessful()) {
                    Object result = task.getResult();
                    // Mode 0 throws NullPointerException here if the successful task has a null
                    // result; mode 1 does not make this check before its cast.
                    Objects.requireNonNull(result);
                    ((UploadTask.TaskSnapshot) result)
                            .getStorage().getDownloadUrl().addOnCompleteListener(new VelbeVanPhotoListener(velbeVan, repository, statusLiveData, 2));
                    return;
                }
                // On failure, velbeVan is not saved and its photo URL is left as it was. The
                // LiveData receives only the error.
                statusLiveData.postError(new Exception(DateHelper.getContext().getString(R.string.image_upload_error)));
                return;
            }
            case 1: {
                ResultLiveData statusLiveData = this.liveData;
                VelbeVan velbeVan = this.velbeVan;
                GymRepository repository = this.repository;
                Intrinsics.checkNotNullParameter(statusLiveData, "$statusLiveData");
                Intrinsics.checkNotNullParameter(velbeVan, "$velbeVan");
                Intrinsics.checkNotNullParameter(repository, "this$0");
                Intrinsics.checkNotNullParameter(task, "task");
                if (task.isSuccessful()) {
                    ((UploadTask.TaskSnapshot) task.getResult())
                            .getStorage().getDownloadUrl().addOnCompleteListener(new VelbeVanPhotoListener(velbeVan, repository, statusLiveData, 3));
                    return;
                }
                statusLiveData.postError(new Exception(DateHelper.getContext().getString(R.string.image_upload_error)));
                return;
            }
            case 2: {
                VelbeVan velbeVan = this.velbeVan;
                GymRepository repository = this.repository;
                ResultLiveData statusLiveData = this.liveData;
                Intrinsics.checkNotNullParameter(velbeVan, "$velbeVan");
                Intrinsics.checkNotNullParameter(repository, "this$0");
                Intrinsics.checkNotNullParameter(statusLiveData, "$statusLiveData");
                Intrinsics.checkNotNullParameter(task, "task1");
                if (task.isSuccessful()) {
                    // The URL is set on velbeVan before the save so that the written document
                    // includes it.
                    velbeVan.setPhotourl(((Uri) task.getResult()).toString());
                    repository.saveVelbeVanRetry(velbeVan, statusLiveData);
                    return;
                }
                statusLiveData.postError(new Exception(DateHelper.getContext().getString(R.string.image_upload_error)));
                return;
            }
            // Any mode other than 0, 1 or 2 reaches this branch. Mode 3, and any larger or
            // negative value, therefore save through saveVelbeVan.
            default: {
                VelbeVan velbeVan = this.velbeVan;
                GymRepository repository = this.repository;
                ResultLiveData statusLiveData = this.liveData;
                Intrinsics.checkNotNullParameter(velbeVan, "$velbeVan");
                Intrinsics.checkNotNullParameter(repository, "this$0");
                Intrinsics.checkNotNullParameter(statusLiveData, "$statusLiveData");
                Intrinsics.checkNotNullParameter(task, "task1");
                if (task.isSuccessful()) {
                    velbeVan.setPhotourl(((Uri) task.getResult()).toString());
                    // saveVelbeVan writes the gymowners document named by velbeVan.getGymownerid()
                    // and replaces it whole, including the URL just set.
                    repository.saveVelbeVan(velbeVan, statusLiveData);
                    return;
                }
                statusLiveData.postError(new Exception(DateHelper.getContext().getString(R.string.image_upload_error)));
                return;
            }
        }
    }

    /**
     * For example, new VelbeVanPhotoListener(v, repo, live, 1) attached to an upload leads, on
     * success, to a mode 3 listener on the URL lookup. That listener then saves v with its new
     * photo URL through saveVelbeVan.
     */
    public VelbeVanPhotoListener(VelbeVan velbeVan, GymRepository repository, ResultLiveData liveData, int mode) {
        this.mode = mode;
        this.velbeVan = velbeVan;
        this.repository = repository;
        this.liveData = liveData;
    }

    public VelbeVanPhotoListener(ResultLiveData liveData, VelbeVan velbeVan, GymRepository repository, int mode) {
        this.mode = mode;
        this.liveData = liveData;
        this.velbeVan = velbeVan;
        this.repository = repository;
    }
}
