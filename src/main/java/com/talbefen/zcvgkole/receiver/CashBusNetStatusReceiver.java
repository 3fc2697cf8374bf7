/*
 * Turns each connectivity-change broadcast into a connected or not-connected flag for one
 * registered listener. onReceive ignores every other action. It takes the state from
 * NetworkUtils.isConnected() at delivery time rather than from the intent, and drops the event
 * while no listener is set.
 */
package com.talbefen.zcvgkole.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.blankj.utilcode.util.NetworkUtils;

public class CashBusNetStatusReceiver extends BroadcastReceiver {
    public ConnectivityListener listener;

    /**
     * Only one listener is held; a later call replaces the earlier one.
     */
    public void setListener(ConnectivityListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            if(NetworkUtils.isConnected()){
                if (listener != null) {
                    listener.onConnectivityChanged(true);
                }
            }else {
                if (listener != null) {
                    listener.onConnectivityChanged(false);
                }
            }
        }
    }

    public interface ConnectivityListener {
        void onConnectivityChanged(boolean isConnected);
    }
}
