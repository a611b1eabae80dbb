package app.gym;

/**
 * Marks the screen that hosts the language sheet (HomeActivity).
 */
public interface LanguageChangeListener {
}
