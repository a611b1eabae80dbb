package gym.app.shared.alarm;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

import in.elrerel.mygym.services.AlarmReceiver;

/** The owner's document could not be read: logged under the receiver's tag. */
public final class FailureHandler implements OnFailureListener {
    private final AlarmReceiver receiver;

    public FailureHandler(AlarmReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onFailure(Exception e) {
        Log.e(receiver.TAG, "owner not read", e);
    }
}
