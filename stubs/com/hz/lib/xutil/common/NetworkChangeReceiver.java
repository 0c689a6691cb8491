package com.hz.lib.xutil.common;

/** Stand-in for the XUtil helper library class of the same name, written from its callers. */
public class NetworkChangeReceiver {

    /** Told when the network comes up or goes down. */
    public interface NetStateChangeObserver {
        void onDisconnect();

        void onConnect(boolean isConnectUiThread);
    }
}
