/*
 * Holds one shared static Object that code can synchronize on.
 */
package notification;

public abstract class NotificationLock {
    public static final Object LOCK = new Object();
}
