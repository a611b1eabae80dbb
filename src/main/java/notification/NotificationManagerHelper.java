/*
 * Static helpers that ask a NotificationManager whether notifications are enabled and for its
 * importance, and return the platform results unchanged.
 */
package notification;

import android.app.NotificationManager;

public abstract class NotificationManagerHelper {
    public static boolean areNotificationsEnabled(NotificationManager notificationManager) {
        return notificationManager.areNotificationsEnabled();
    }

    public static int getImportance(NotificationManager notificationManager) {
        return notificationManager.getImportance();
    }
}
