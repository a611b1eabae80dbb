package app.dorsabex.listeners;

import androidx.lifecycle.y0_2;

/**
 * This class declares no state or methods of its own, so only the base class behaviour applies.
 */
public final class EmptyViewModel extends y0_2{
}
