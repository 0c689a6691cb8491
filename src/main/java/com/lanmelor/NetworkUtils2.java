/*
 * Reports the device's current network state from Android's connectivity service and turns it into
 * a category and a short lowercase name. isNetworkConnected only answers whether an active,
 * available network exists. getNetworkType2 sorts the network into d_2 constants, using the
 * telephony service to refine mobile links. getNetworkTypeName chains getNetworkType2 into
 * toNetworkTypeName. No state is kept between calls.
 */
package com.lanmelor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import com.bytedance.dq.d.mn.d.d_2;

public final class NetworkUtils2 {
    /**
     * Any exception, such as a missing permission or a null context, is swallowed and reported as
     * false.
     */
    public static boolean isNetworkConnected(Context context) {
        try {
            ConnectivityManager connManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connManager == null) {
                return false;
            }
            NetworkInfo nwInfo = connManager.getActiveNetworkInfo();
            if (nwInfo != null && nwInfo.isAvailable()) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * With no manager or no available network the result is NONE, and Wi-Fi gives WIFI. On mobile,
     * the listed UMTS/HSPA/EVDO/EHRPD types give MOBILE_3G, LTE gives MOBILE_4G and any other
     * radio type stays MOBILE.
     */
    public static d_2 getNetworkType2(Context context) {
        try {
            ConnectivityManager connManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connManager == null) {
                return d_2.NONE;
            }
            NetworkInfo nwInfo = connManager.getActiveNetworkInfo();
            if (nwInfo != null && nwInfo.isAvailable()) {
                int type = nwInfo.getType();
                if (ConnectivityManager.TYPE_WIFI == type) {
                    return d_2.WIFI;
                }
                if (type == ConnectivityManager.TYPE_MOBILE) {
                    d_2 networkType = d_2.MOBILE;
                    TelephonyManager teleManager =
                        (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    switch (teleManager.getNetworkType()) {
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                            networkType = d_2.MOBILE_3G;
                            break;
                        case TelephonyManager.NETWORK_TYPE_LTE:
                            networkType = d_2.MOBILE_4G;
                            break;
                        default:
                            break;
                    }
                    return networkType;
                }
                // Types other than Wi-Fi and mobile, such as Ethernet, also fall into MOBILE here.
                return d_2.MOBILE;
            } else {
                return d_2.NONE;
            }
        } catch (Throwable tr) {
        }
        // Any Throwable ends here and yields MOBILE rather than NONE. A null TelephonyManager ends
        // here the same way, through a NullPointerException.
        return d_2.MOBILE;
    }

    public static String getNetworkTypeName(Context context) {
        d_2 networkType = getNetworkType2(context);

        return toNetworkTypeName(networkType);
    }

    /**
     * NONE falls to the default and gives an empty string. A null argument makes the switch throw
     * a NullPointerException, which is caught, so it also gives an empty string.
     */
    public static String toNetworkTypeName(d_2 networkType) {
        try {
            switch (networkType) {
                case WIFI:
                    return "wifi";
                case MOBILE_2G:
                    return "2g";
                case MOBILE_3G:
                    return "3g";
                case MOBILE_4G:
                    return "4g";
                case MOBILE:
                    return "mobile";
                default:
                    return "";
            }
        } catch (Exception e) {
        }

        return "";
    }
}
