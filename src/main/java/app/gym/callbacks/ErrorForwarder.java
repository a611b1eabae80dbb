/*
 * Routes a failed task's exception to the ResultLiveData the instance was built with, choosing the
 * route by kind. Kind 0 first dismisses the shared dialog held in ProgressDialogHolder. Kind 15
 * and any kind outside 0 to 28 post the error directly. The remaining kinds from 1 to 28 hand
 * liveData and the exception to ErrorReporter.postFailure together with a name string. One
 * instance serves one liveData and one kind, both fixed at construction.
 */
package app.gym.callbacks;

import android.app.Dialog;

import com.google.android.gms.tasks.OnFailureListener;

import app.util.ErrorReporter;
import app.util.ProgressDialogHolder;
import app.result.ResultLiveData;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorForwarder implements OnFailureListener {
   /**
    * Selects the branch in onFailure: 0 to 28 have their own cases, and every other value,
    * negative ones included, falls to default, which behaves the same as case 15.
    */
   public final int kind;
   /**
    * Target of every branch; the direct-post branches check it for null first, so a null here
    * makes them throw instead of posting.
    */
   public final ResultLiveData liveData;

   @Override
   public final void onFailure(Exception e) {
      int kind = this.kind;
      ResultLiveData liveData = this.liveData;
      switch (kind) {
         case 0: {
            Intrinsics.checkNotNullParameter(liveData, "$statusLiveData");
            Intrinsics.checkNotNullParameter(e, "it");
            // The static holder is read twice, once for the showing check and again before
            // dismissing, and a null at either read skips the dismiss while the error is still
            // posted.
            Dialog dialog = ProgressDialogHolder.dialog;
            if (dialog != null && dialog.isShowing()) {
               Dialog shownDialog = ProgressDialogHolder.dialog;
               if (shownDialog != null) {
                  shownDialog.dismiss();
               }
            }
            liveData.postError(e);
            return;
         }
         // The delegating cases differ only in the name string passed as the second argument, and
         // the exception is passed twice, once beside the string "it" and once as the last
         // argument. Cases that share a string behave identically: 1 and 2 share one name, and 4,
         // 5, 9, 11, 13, 14, 19, 20, 26 and 27 share another.
         case 1:
            ErrorReporter.postFailure(liveData, "$currentAttendanceRecordSLD", e, "it", e);
            return;
         case 2:
            ErrorReporter.postFailure(liveData, "$currentAttendanceRecordSLD", e, "it", e);
            return;
         case 3:
            ErrorReporter.postFailure(liveData, "$memberListLiveData", e, "it", e);
            return;
         case 4:
            ErrorReporter.postFailure(liveData, "$statusLiveData", e, "it", e);
            return;
         case 5:
            ErrorReporter.postFailure(liveData, "$statusLiveData", e, "it", e);
            return;
         case 6:
            ErrorReporter.postFailure(liveData, "$templateModelListMLD", e, "it", e);
            return;
         case 7:
            ErrorReporter.postFailure(liveData, "$packagePlanLiveData", e, "it", e);
            return;
         case 8:
            ErrorReporter.postFailure(liveData, "$serviceListLiveData", e, "it", e);
            return;
         case 9:
            ErrorReporter.postFailure(liveData, "$statusLiveData", e, "it", e);
            return;
         case 10:
            ErrorReporter.postFailure(liveData, "$attendanceLiveData", e, "it", e);
            return;
         case 11:
            ErrorReporter.postFailure(liveData, "$statusLiveData", e, "it", e);
            return;
         case 12:
            ErrorReporter.postFailure(liveData, "$servicePlanLiveData", e, "it", e);
            return;
         case 13:
            ErrorReporter.postFailure(liveData, "$statusLiveData", e, "it", e);
            return;
         case 14:
            ErrorReporter.postFailure(liveData, "$statusLiveData", e, "it", e);
            return;
         case 15:
            // Unlike the delegating cases, this one checks the exception and liveData itself and
            // then posts the error directly.
            Intrinsics.checkNotNullParameter(e, "it");
            Intrinsics.checkNotNull(liveData);
            liveData.postError(e);
            return;
         case 16:
            ErrorReporter.postFailure(liveData, "$mealPlanList", e, "it", e);
            return;
         case 17:
            ErrorReporter.postFailure(liveData, "$inquiryListLiveData", e, "it", e);
            return;
         case 18:
            ErrorReporter.postFailure(liveData, "$packageListLiveData", e, "it", e);
            return;
         case 19:
            ErrorReporter.postFailure(liveData, "$statusLiveData", e, "it", e);
            return;
         case 20:
            ErrorReporter.postFailure(liveData, "$statusLiveData", e, "it", e);
            return;
         case 21:
            ErrorReporter.postFailure(liveData, "$inquiryLiveData", e, "it", e);
            return;
         case 22:
            ErrorReporter.postFailure(liveData, "$servicePlanLiveData", e, "it", e);
            return;
         case 23:
            ErrorReporter.postFailure(liveData, "$trainerListLiveData", e, "it", e);
            return;
         case 24:
            ErrorReporter.postFailure(liveData, "$velbeVanInfo", e, "it", e);
            return;
         case 25:
            ErrorReporter.postFailure(liveData, "$batchListLiveData", e, "it", e);
            return;
         case 26:
            ErrorReporter.postFailure(liveData, "$statusLiveData", e, "it", e);
            return;
         case 27:
            ErrorReporter.postFailure(liveData, "$statusLiveData", e, "it", e);
            return;
         case 28:
            ErrorReporter.postFailure(liveData, "$memberListLiveData", e, "it", e);
            return;
         default:
            Intrinsics.checkNotNullParameter(e, "it");
            Intrinsics.checkNotNull(liveData);
            liveData.postError(e);
            return;
      }
   }

   public ErrorForwarder(ResultLiveData liveData, int kind) {
      this.kind = kind;
      this.liveData = liveData;
   }
}
