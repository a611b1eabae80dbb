package app.gym;

/** Implemented by the owner home, which hosts the language sheet (ChangeLanguageSheet). */
public interface LanguageChangeListener {
}
