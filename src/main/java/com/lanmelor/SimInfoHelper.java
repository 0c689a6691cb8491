package com.lanmelor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * The SIM card's identifiers and state. Identifiers the app may not read (no permission) are "".
 */
public class SimInfoHelper {

    private static TelephonyManager tm(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    /** The SIM serial number (ICCID). */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getSimIdentifier(Context context) {
        try {
            String id = tm(context).getSimSerialNumber();
            return id == null ? "" : id;
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** The subscriber id (IMSI). */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getUserIdentifier(Context context) {
        try {
            String id = tm(context).getSubscriberId();
            return id == null ? "" : id;
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** The SIM operator code (MCC+MNC). */
    public static String getCarrierIdentifier(Context context) {
        TelephonyManager tm = tm(context);
        String operator = tm == null ? null : tm.getSimOperator();
        return operator == null ? "" : operator;
    }

    /** A TelephonyManager.SIM_STATE_ value. */
    public static int getSimState(Context context) {
        TelephonyManager tm = tm(context);
        return tm == null ? TelephonyManager.SIM_STATE_UNKNOWN : tm.getSimState();
    }
}
