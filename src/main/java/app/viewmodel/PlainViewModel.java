package app.viewmodel;

import androidx.lifecycle.y0_2;

/**
 * Has no fields and no logic of its own.
 */
public final class PlainViewModel extends y0_2 {
    public PlainViewModel() {
    }
}
