/*
 * Static helpers that pass values straight to Notification.Builder and
 * Notification.Action.Builder: custom RemoteViews for the collapsed, expanded and heads-up views,
 * the generated-replies flag and the remote input history. Each helper returns the builder that
 * the platform call returns, so calls can still be chained.
 */
package notification;

import android.app.Notification;
import android.widget.RemoteViews;

public abstract class BuilderCompat {
    public static Notification.Builder setCustomContentView(Notification.Builder builder, RemoteViews remoteViews) {
        return builder.setCustomContentView(remoteViews);
    }

    public static Notification.Builder setCustomBigContentView(Notification.Builder builder, RemoteViews remoteViews) {
        return builder.setCustomBigContentView(remoteViews);
    }

    public static Notification.Builder setCustomHeadsUpContentView(Notification.Builder builder, RemoteViews remoteViews) {
        return builder.setCustomHeadsUpContentView(remoteViews);
    }

    public static Notification.Action.Builder setAllowGeneratedReplies(Notification.Action.Builder builder, boolean z) {
        return builder.setAllowGeneratedReplies(z);
    }

    public static Notification.Builder setRemoteInputHistory(Notification.Builder builder, CharSequence[] charSequenceArr) {
        return builder.setRemoteInputHistory(charSequenceArr);
    }
}
