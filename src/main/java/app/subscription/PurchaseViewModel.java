/*
 * A ViewModel subclass that adds no fields or methods of its own.
 */
package app.subscription;

import androidx.lifecycle.ViewModel;

public final class PurchaseViewModel extends ViewModel {

}
