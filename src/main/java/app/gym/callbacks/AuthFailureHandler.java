/*
 * Handles a failed authentication task by undoing the partial sign-in and then reporting the
 * exception through liveData. The kind set at construction picks both the owner's type and the
 * clean-up step. Kind 0 expects an AuthController and signs out. Any other kind expects a
 * GymRepository and deletes the current user.
 */
package app.gym.callbacks;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import prisavio.AuthController;
import app.result.ResultLiveData;
import kotlin.jvm.internal.Intrinsics;

public final class AuthFailureHandler implements OnFailureListener {
   public final int kind;
   public final Object owner;
   public final ResultLiveData liveData;

   @Override
   public final void onFailure(Exception e) {
      int kind = this.kind;
      ResultLiveData liveData = this.liveData;
      Object owner = this.owner;
      // The owner cast depends on kind, so an owner of the wrong type for its kind throws
      // ClassCastException here.
      switch (kind) {
         case 0: {
            AuthController controller = (AuthController) owner;
            Intrinsics.checkNotNullParameter(controller, "this$0");
            Intrinsics.checkNotNullParameter(liveData, "$statusLiveData");
            Intrinsics.checkNotNullParameter(e, "e");
            ((FirebaseAuth) controller.auth).signOut();
            liveData.postError(e);
            return;
         }
         default: {
            GymRepository repository = (GymRepository) owner;
            Intrinsics.checkNotNullParameter(repository, "this$0");
            Intrinsics.checkNotNullParameter(liveData, "$statusLiveData");
            Intrinsics.checkNotNullParameter(e, "it");
            // When no user is signed in, getCurrentUser returns null and only the error is posted.
            FirebaseUser currentUser = repository.auth.getCurrentUser();
            if (currentUser != null) {
               currentUser.delete();
            }
            liveData.postError(e);
            return;
         }
      }
   }

   public AuthFailureHandler(Object owner, ResultLiveData liveData, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.liveData = liveData;
   }
}
