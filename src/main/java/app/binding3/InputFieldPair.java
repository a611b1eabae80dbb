/*
 * Pairs a TextInputEditText with its TextInputLayout so both can travel as one value. Both are
 * stored as given, without null checks.
 */
package app.binding3;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class InputFieldPair {

    public final TextInputEditText text;
    public final TextInputLayout layout;

    public InputFieldPair(TextInputEditText text, TextInputLayout layout) {
        this.text = text;
        this.layout = layout;
    }
}
