/*
 * Failure callback for Play Services tasks whose behaviour is chosen by kind. Kind 1 logs the
 * failure message under the FirebaseDataRepository tag, and every other kind takes no visible
 * action. MemberTrainerFragment passes kind 0, which is why that fragment adds its own failure
 * listener to hide its loader.
 */
package app.listeners;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorLogListener implements OnFailureListener {
    public final int kind;

    public ErrorLogListener(int i) {
        kind = i;
    }

    public final void onFailure(Exception exc) {
        switch (kind) {
            case 0:
                int i = MemberTrainerFragment.DEFAULT_FLAG;
                return;
            case 1:
                // Throws if the task passes a null exception; kinds 2 and above do nothing beyond
                // this check.
                Intrinsics.checkNotNullParameter(exc, "it");
                Log.e("FirebaseDataRepository", "markAttendance - " + exc.getLocalizedMessage());
                return;
            case 2:
                Intrinsics.checkNotNullParameter(exc, "it");
                return;
            case 3:
                Intrinsics.checkNotNullParameter(exc, "it");
                return;
            case 4:
                Intrinsics.checkNotNullParameter(exc, "it");
                return;
            case 5:
                Intrinsics.checkNotNullParameter(exc, "it");
                return;
            default:
                Intrinsics.checkNotNullParameter(exc, "it");
        }
    }
}
