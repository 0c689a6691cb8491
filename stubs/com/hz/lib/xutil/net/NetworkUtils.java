package com.hz.lib.xutil.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.hz.lib.xutil.XUtil;
import com.hz.lib.xutil.common.NetworkChangeReceiver;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the XUtil helper library class of the same name, written from its callers. */
public class NetworkUtils {

    public enum NetState {
        NET_NO, NET_WIFI, NET_MOBILE, NET_UNKNOWN
    }

    private static final List<NetworkChangeReceiver.NetStateChangeObserver> sObservers = new ArrayList<>();
    private static BroadcastReceiver sReceiver;

    public static boolean isNetworkAvailable() {
        return isNetworkAvailable(XUtil.getContext());
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static NetState getNetStateType() {
        ConnectivityManager cm = (ConnectivityManager) XUtil.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NetState.NET_NO;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NetState.NET_WIFI;
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return NetState.NET_MOBILE;
        }
        return NetState.NET_UNKNOWN;
    }

    /** Registers for connectivity broadcasts on first use; observers hear each change. */
    public static synchronized void addNetworkChangeObserver(NetworkChangeReceiver.NetStateChangeObserver observer) {
        if (observer == null || sObservers.contains(observer)) {
            return;
        }
        sObservers.add(observer);
        if (sReceiver == null) {
            sReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    final boolean connected = isNetworkAvailable(context);
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            for (NetworkChangeReceiver.NetStateChangeObserver o : new ArrayList<>(sObservers)) {
                                if (connected) {
                                    o.onConnect(true);
                                } else {
                                    o.onDisconnect();
                                }
                            }
                        }
                    });
                }
            };
            XUtil.getContext().registerReceiver(sReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    public static synchronized void removeNetworkChangeObserver(NetworkChangeReceiver.NetStateChangeObserver observer) {
        sObservers.remove(observer);
    }
}
