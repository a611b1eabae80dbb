/*
 * ViewModel with no state or behaviour of its own; everything comes from the ViewModel base class.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

public final class PlainViewModel extends ViewModel {
    public PlainViewModel() {
    }
}
