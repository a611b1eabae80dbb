/*
 * Broadcast receiver that tracks whether the device has an active connection and, on each switch
 * from disconnected to connected, calls j() on the inner delegate of the ContextualDelegate it
 * holds.
 */
package app.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkChangeReceiver extends BroadcastReceiver {
    /**
     * Starts false, so the first broadcast that finds a connection counts as a reconnect and
     * triggers the delegate.
     */
    public boolean connected = false;

    public final ContextualDelegate delegate;

    public NetworkChangeReceiver(ContextualDelegate contextualDelegate) {
        this.delegate = contextualDelegate;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
        boolean wasConnected = this.connected;
        // No active network at all counts as disconnected.
        boolean nowConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
        this.connected = nowConnected;
        // Only react when the connection has just come back
        if (nowConnected && !wasConnected) {
            this.delegate.delegate.j();
        }
    }
}
