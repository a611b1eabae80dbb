/*
 * Base for notification styles: subclasses apply themselves through a builder accessor and name a
 * template, which is written to a Bundle only when it is non-null.
 */
package notification;

import android.os.Bundle;

public abstract class NotificationStyle {
    public NotificationBuilder mBuilder;

    public abstract void applyTo(NotificationBuilderAccessor notificationBuilderAccessor);

    public abstract String getTemplate();

    public void addCompatTemplate(Bundle bundle) {
        String template = getTemplate();
        if (template != null) {
            bundle.putString("androidx.core.app.extra.COMPAT_TEMPLATE", template);
        }
    }
}
