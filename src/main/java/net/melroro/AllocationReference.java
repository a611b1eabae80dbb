package net.melroro;

import java.lang.ref.WeakReference;

/** A weak reference to a {@link StreamAllocation} that carries an extra object along with it. */
public final class AllocationReference extends WeakReference<StreamAllocation> {

  /**
   * Held strongly, so it stays readable after the allocation itself has been collected.
   */
  public final Object callStackTrace;

  public AllocationReference(StreamAllocation referent, Object callStackTrace) {
    super(referent);
    this.callStackTrace = callStackTrace;
  }
}
