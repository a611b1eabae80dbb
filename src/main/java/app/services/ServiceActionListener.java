package app.services;

/** The gym services screen, as its list rows and delete dialog see it. */
public interface ServiceActionListener {
}
