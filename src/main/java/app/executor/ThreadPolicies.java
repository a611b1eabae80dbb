/*
 * Holds the shared ThrowPolicy, built with 7, that PolicyThread consults.
 */
package app.executor;

import app.policy.ThrowPolicy;

public interface ThreadPolicies
{
    ThrowPolicy defaultPolicy = new ThrowPolicy(7);
}
