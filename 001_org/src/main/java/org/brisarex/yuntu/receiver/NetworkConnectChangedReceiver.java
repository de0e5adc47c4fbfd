/*
 * Keeps a process-wide flag of network connectivity up to date from the connectivity broadcast:
 * register hooks the given receiver to that broadcast and onReceive rewrites the flag on each
 * delivery.
 */
package org.brisarex.yuntu.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.evvovo.common.utils.Logger;

/**
 * Follows connectivity changes; {@link #isConnected} tells whether a network is up.
 */
public class NetworkConnectChangedReceiver extends BroadcastReceiver {

    /**
     * Starts true, so the app counts as online until the first broadcast arrives; volatile so
     * threads other than the receiver's see each write.
     */
    public static volatile boolean isConnected = true;

    /** registers the receiver for connectivity changes */
    @SuppressWarnings("deprecation")
    public void register(Context context, NetworkConnectChangedReceiver receiver) {
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // False when the service or the active network is missing, or the active network is not
        // connected.
        isConnected = info != null && info.isConnected();
        Logger.i("network connected: " + isConnected);
    }
}
