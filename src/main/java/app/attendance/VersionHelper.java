/*
 * Static wrappers that each make a single Android platform call, plus two empty methods. Every
 * wrapped API exists only from API level 26 (Android 8.0), so callers must be running on that
 * level or newer.
 */
package app.attendance;

import android.app.Notification;
import android.app.job.JobInfo;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.Drawable;

import java.io.FileDescriptor;

public abstract class VersionHelper {
    public static void prepareLegacyFlag() {
    }

    public static void prepareLegacyState() {
    }

    public static Typeface.Builder createTypefaceBuilder(FileDescriptor fd) {
        return new Typeface.Builder(fd);
    }

    public static Notification.Builder createNotificationBuilder(Context ctx, String channelId) {
        return new Notification.Builder(ctx, channelId);
    }

    public static AdaptiveIconDrawable createAdaptiveIconDrawable(Drawable backgroundDrawable, Drawable foregroundDrawable) {
        return new AdaptiveIconDrawable(backgroundDrawable, foregroundDrawable);
    }

    /**
     * When true, the job is not run while device storage is low.
     */
    public static void setStorageNotLowCompat(JobInfo.Builder builder, boolean storageNotLow) {
        builder.setRequiresStorageNotLow(storageNotLow);
    }

    public static void setBatteryNotLowCompat(JobInfo.Builder builder, boolean batteryNotLow) {
        builder.setRequiresBatteryNotLow(batteryNotLow);
    }

    /**
     * Removes the path's area from the current clip, so later drawing on this canvas skips that
     * area.
     */
    public static void clipOutPathCompat(Canvas canvas, Path path) {
        canvas.clipOutPath(path);
    }
}
