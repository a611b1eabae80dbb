/*
 * One click handler serves three controls of the member workout plan screen, chosen by $id. 0
 * closes the screen, 1 returns the chosen plan name and the exercise selections to the caller, and
 * any other value draws the plan layout into an image and offers it through the share chooser.
 * Branches 1 and 2 need the activity's adapter and tempWorkoutPlan, or its layout, to be set;
 * otherwise they throw UninitializedPropertyAccessException naming the field.
 */
package workoutplan;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import app.model.MemberWorkoutPlanModel;
import app.model.WorkoutPlanModel;

import in.elrerel.mygym.ui.memberworkoutplan.MemberWorkoutPlan;

import java.util.Map;

import app.gym.handlers.PlanAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class WorkoutPlanClickListener implements View.OnClickListener {
    public final int $id;
    public final MemberWorkoutPlan planActivity;

    public WorkoutPlanClickListener(MemberWorkoutPlan memberWorkoutPlan, int i) {
        this.$id = i;
        this.planActivity = memberWorkoutPlan;
    }

    @Override
    public final void onClick(View view) {
        int i = this.$id;
        if (i == 0) {
            MemberWorkoutPlan memberWorkoutPlan = this.planActivity;
            Intrinsics.checkNotNullParameter(memberWorkoutPlan, "this$0");
            memberWorkoutPlan.finish();
        } else if (i == 1) {
            MemberWorkoutPlan memberWorkoutPlan = this.planActivity;
            PlanAdapter planAdapter = memberWorkoutPlan.adapter;
            if (planAdapter != null) {
                Map exerciseSelectMap = planAdapter.getSelections();
                Intent intent = new Intent();
                WorkoutPlanModel workoutPlanModel = memberWorkoutPlan.tempWorkoutPlan;
                if (workoutPlanModel != null) {
                    // The result carries a MemberWorkoutPlanModel built from the current plan's
                    // name and the adapter's selection map, plus the static titleFlag, under
                    // result code 1026; finish then hands it to the caller.
                    intent.putExtra("intent_key", new MemberWorkoutPlanModel(workoutPlanModel.getWorkoutPlanName(), exerciseSelectMap));
                    intent.putExtra("titletext", MemberWorkoutPlan.titleFlag);
                    memberWorkoutPlan.setResult(1026, intent);
                    memberWorkoutPlan.finish();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("tempWorkoutPlan");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        } else {
            MemberWorkoutPlan planActivity = this.planActivity;
            Intrinsics.checkNotNullParameter(planActivity, "this$0");
            View view2 = planActivity.layout;
            if (view2 != null) {
                int width = view2.getWidth();
                if (planActivity.layout != null) {
                    // The bitmap takes the layout's current size, so the view must already be laid
                    // out; a zero width or height makes createBitmap throw
                    // IllegalArgumentException.
                    Bitmap createBitmap = Bitmap.createBitmap(width, planActivity.layout.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(createBitmap);
                    // As an ARGB int, -1 is opaque white; painting it first gives see-through
                    // parts of the view a white background in the image.
                    canvas.drawColor(-1);
                    View view4 = planActivity.layout;
                    if (view4 != null) {
                        view4.draw(canvas);
                        Intent intent2 = new Intent("android.intent.action.SEND");
                        // insertImage stores the bitmap in the shared image collection and returns
                        // its content URI as a string, or null on failure; on null the click ends
                        // without sharing.
                        String insertImage = MediaStore.Images.Media.insertImage(planActivity.getContentResolver(), createBitmap, "Workout Plan", "");
                        if (insertImage == null) {
                            return;
                        }
                        intent2.setType("image/jpeg");
                        Uri parse = Uri.parse(insertImage);
                        Intrinsics.checkNotNullExpressionValue(parse, "parse(bitmapPath)");
                        intent2.putExtra("android.intent.extra.STREAM", parse);
                        // The chooser lets the user pick the receiving app each time.
                        planActivity.startActivity(Intent.createChooser(intent2, "Share with"));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("layout");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("layout");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("layout");
            throw null;
        }
    }
}
