/*
 * A ViewModel subclass that adds no state or behaviour of its own.
 */
package app.dorsabex.listeners;

import androidx.lifecycle.ViewModel;

public final class EmptyViewModel extends ViewModel{
}
