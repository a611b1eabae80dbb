/*
 * Static helpers that forward to the platform notification builders to set a small icon or to
 * build an action.
 */
package notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.graphics.drawable.Icon;

public abstract class ActionCompat {
    public static Notification.Builder setSmallIconCompat(Notification.Builder builder, Object obj) {
        // obj must be an Icon; any other type throws ClassCastException.
        return builder.setSmallIcon((Icon) obj);
    }

    public static Notification.Action.Builder createActionBuilder(Icon icon, CharSequence charSequence, PendingIntent pendingIntent) {
        return new Notification.Action.Builder(icon, charSequence, pendingIntent);
    }
}
