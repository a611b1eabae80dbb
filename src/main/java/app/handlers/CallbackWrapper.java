package app.handlers;

import androidx.lifecycle.MutableLiveData;

import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.WriteBatch;

import app.result.Resource;
import app.result.ResultLiveData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * kind 2 and 4 post the saved model (meal, template) once the write succeeds; 5 deletes the
 * member-services docs of the snapshot in the given batch, commits it and posts whether it went
 * through; 10 forwards the sign-up result to the outer live data once the owner is saved.
 */
public final class CallbackWrapper extends Lambda implements Function1 {
    public final int kind;
    public final Object target;
    public final Object value;

    public CallbackWrapper(int kind, Object target, Object value) {
        super(1);
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final Object invoke(Object result) {
        switch (this.kind) {
            case 5: {
                WriteBatch batch = (WriteBatch) this.target;
                MutableLiveData liveData = (MutableLiveData) this.value;
                for (QueryDocumentSnapshot doc : (QuerySnapshot) result) {
                    batch.delete(doc.getReference());
                }
                batch.commit().addOnCompleteListener(task -> liveData.postValue(task.isSuccessful()));
                break;
            }
            case 10: {
                ResultLiveData outer = (ResultLiveData) this.target;
                Resource saved = (Resource) result;
                if (saved != null && saved.status == 2) {
                    outer.postSuccess(((Resource) this.value).data);
                } else {
                    outer.postError(saved != null ? saved.error : null);
                }
                break;
            }
            default:
                ((ResultLiveData) this.target).postSuccess(this.value);
                break;
        }
        return Unit.INSTANCE;
    }
}
