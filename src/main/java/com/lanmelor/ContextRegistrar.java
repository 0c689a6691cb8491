package com.lanmelor;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import app.network.NetworkChangeReceiver2;

/**
 * Registers the risk SDK's network-change receiver once the device is registered.
 */
public final class ContextRegistrar {
    private static NetworkChangeReceiver2 receiver;

    private ContextRegistrar() {
    }

    public static synchronized void register(Context context) {
        if (receiver != null) {
            return;
        }
        receiver = new NetworkChangeReceiver2();
        context.getApplicationContext().registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
