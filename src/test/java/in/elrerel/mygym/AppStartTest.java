/*
 * Resolves the launcher activity through the package manager's launch intent, as Android does, and
 * checks that it is the owner login screen. The test then draws that screen's window into a PNG.
 * AppDriver.startApp also calls launch, so the driven tests start from this same entry point.
 */
package in.elrerel.mygym;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import in.elrerel.quarinix.R;

/**
 * Starts the app as Android does, from the manifest's launcher intent, and saves a picture of the
 * first screen to target/screens/launcher.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void appStartsOnTheOwnerLoginScreen() throws Exception {
        Activity activity = launch();
        // Checks the class the manifest's launcher entry actually names, not just any activity.
        assertEquals("in.elrerel.mygym.ui.login.LoginActivity", activity.getClass().getName());
        assertNotNull(activity.findViewById(R.id.loginButton));
        System.out.println("Screen saved to " + screenshot(activity, "launcher"));
    }

    /** Resolves the launcher activity through the package manager and starts it. */
    static Activity launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // A null intent means the manifest declares no MAIN/LAUNCHER activity for this package.
        assertNotNull("no launcher activity in the manifest", intent);
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        // setup() creates, starts, resumes and shows the activity, so its views exist when it is
        // returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Draws the activity's window into a PNG under target/screens and returns the file. */
    static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Before layout the decor view can measure 0 by 0; a 1080 by 1920 bitmap is used then, so
        // drawing still yields an image.
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory and made absolute so the printed location
        // is usable.
        File file = new File("target/screens/" + name + ".png").getAbsoluteFile();
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
