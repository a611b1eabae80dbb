package app.listeners;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

import checks.NullChecks;

/**
 * Failure callback keyed by kind. Only kind 1 logs, under the FirebaseDataRepository tag. Kind 0
 * takes no action, and every other kind only passes the exception to NullChecks.checkParameter.
 */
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
                NullChecks.checkParameter(exc, "it");
                Log.e("FirebaseDataRepository", "markAttendance - " + exc.getLocalizedMessage());
                return;
            case 2:
                NullChecks.checkParameter(exc, "it");
                return;
            case 3:
                NullChecks.checkParameter(exc, "it");
                return;
            case 4:
                NullChecks.checkParameter(exc, "it");
                return;
            case 5:
                NullChecks.checkParameter(exc, "it");
                return;
            default:
                NullChecks.checkParameter(exc, "it");
        }
    }
}
