/*
 * Google Play Tasks failure callback tied to a HomeActivity that shows the failure message in a
 * long toast. It also starts the in-app review flow on request: requestReview wraps a
 * ReviewManager from ReviewManagerFactory and registers ReviewFlowListener in mode 0 for
 * completion and mode 1 for failure.
 */
package app.home;

import android.widget.Toast;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.gms.tasks.OnFailureListener;

import app.gym.callbacks.ReviewFlowListener;

import in.elrerel.mygym.ui.home.HomeActivity;

import prisavio.ActionBarBinding;

public final class ReviewFailureListener implements OnFailureListener {
    public final HomeActivity activity;

    public ReviewFailureListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Exception e) {
        // String concatenation turns a null message into the text null, so the toast still appears
        // when the exception carries no message.
        Toast.makeText(activity, "" + e.getMessage(), Toast.LENGTH_LONG).show();
    }

    public final void requestReview(int init) {
        // Any init other than 1 returns without creating a review manager or starting a request.
        if (init == 1) {
            ActionBarBinding reviewHelper = new ActionBarBinding(activity, ReviewManagerFactory.create(activity));
            ((ReviewManager) reviewHelper.reviewManager).requestReviewFlow()
                    .addOnCompleteListener(new ReviewFlowListener(reviewHelper, 0))
                    .addOnFailureListener(new ReviewFlowListener(reviewHelper, 1));
        }
    }
}
