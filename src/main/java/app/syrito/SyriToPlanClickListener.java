/*
 * Handles the SyriToPlan screen's buttons by kind, working on the activity's fields. Kind 0 closes
 * the screen. Kind 1 packs the current diet plan name and the adapter's current food-item
 * selections into a SyriToPlanModel, returns it as the activity result with the title flag, and
 * closes. Any other kind draws the activity's layout view into a bitmap, saves it to the device's
 * image store and opens a share chooser for it. Kind 1 needs adapter and tempDietPlan set, and the
 * share path needs layout set, or they throw UninitializedPropertyAccessException.
 */
package app.syrito;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

import app.model.DietPlanModel;
import app.model.SyriToPlanModel;
import app.gym.handlers.PlanAdapter;

import in.elrerel.mygym.ui.syriToPlan.SyriToPlan;

import java.util.Map;

public final class SyriToPlanClickListener implements View.OnClickListener {
    /**
     * 0 closes, 1 returns the selections, and any other value shares the layout as an image.
     */
    public final int kind;
    public final SyriToPlan activity;

    public SyriToPlanClickListener(SyriToPlan syriToPlan, int i) {
        this.kind = i;
        this.activity = syriToPlan;
    }

    @Override
    public final void onClick(View button) {
        int i = this.kind;
        SyriToPlan syriToPlan = this.activity;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(syriToPlan, "this$0");
                syriToPlan.finish();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(syriToPlan, "this$0");
                PlanAdapter planAdapter = syriToPlan.adapter;
                if (planAdapter != null) {
                    // Reads the selections as currently held by the adapter, so any edits made in
                    // the list are included.
                    Map currentSelectedFoodItems = planAdapter.getSelections();
                    Intent intent = new Intent();
                    DietPlanModel dietPlanModel = syriToPlan.tempDietPlan;
                    if (dietPlanModel != null) {
                        // "intent_key" carries the plan and "titletext" carries
                        // SyriToPlan.titleFlag, which the launching activity receives with result
                        // code 1025.
                        intent.putExtra("intent_key", new SyriToPlanModel(dietPlanModel.getDietPlanName(), currentSelectedFoodItems));
                        intent.putExtra("titletext", SyriToPlan.titleFlag);
                        // The result is set before finish() so it is delivered when the screen
                        // closes.
                        syriToPlan.setResult(1025, intent);
                        syriToPlan.finish();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("tempDietPlan");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            default:
                Intrinsics.checkNotNullParameter(syriToPlan, "this$0");
                View view = syriToPlan.layout;
                if (view != null) {
                    // Sized from the view's current layout. createBitmap throws
                    // IllegalArgumentException for a zero width or height, so the view must
                    // already be laid out.
                    Bitmap createBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(createBitmap);
                    // Fills with -1 (all bits set, opaque white) first, so transparent areas come
                    // out white rather than black in the saved JPEG.
                    canvas.drawColor(-1);
                    if (syriToPlan.layout != null) {
                        view.draw(canvas);
                        Intent intent2 = new Intent("android.intent.action.SEND");
                        // insertImage stores the bitmap as a JPEG titled "Diet Plan" in the shared
                        // image store and returns its content URI string, or null on failure. The
                        // saved image stays there after sharing.
                        String bitmapPath = MediaStore.Images.Media.insertImage(syriToPlan.getContentResolver(), createBitmap, "Diet Plan", "");
                        if (bitmapPath == null) {
                            Toast.makeText(syriToPlan, "Could not save the image", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Uri path = Uri.parse(bitmapPath);
                        // The MIME type matches the JPEG that insertImage wrote.
                        intent2.setType("image/jpeg");
                        Intrinsics.checkNotNullExpressionValue(path, "parse(bitmapPath)");
                        intent2.putExtra("android.intent.extra.STREAM", path);
                        // The chooser lets the user choose the app that receives the image through
                        // the stream extra.
                        syriToPlan.startActivity(Intent.createChooser(intent2, "Share with"));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("layout");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("layout");
                throw null;
        }
    }
}
