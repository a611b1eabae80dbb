package app.services;

/**
 * Marks the screen that lists the services (ServicesActivity); the adapter's listener.
 */
public interface ServiceActionListener {
}
