package com.lanmelor;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.CellInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The cells the phone sees, for the risk report.
 */
public final class CellInfoHelper {
    private static volatile List<CellInfo> lastCells = new ArrayList<>();

    private CellInfoHelper() {
    }

    /** Keeps the cells that a cell-info callback reported. */
    public static void updateCellInfo(SubscriptionManager subscriptionManager, List list) {
        List<CellInfo> cells = new ArrayList<>();
        if (list != null) {
            for (Object item : list) {
                if (item instanceof CellInfo) {
                    cells.add((CellInfo) item);
                }
            }
        }
        lastCells = cells;
    }

    /** The cells as text, one per line; "" without the location permission. */
    @SuppressLint("MissingPermission")
    public static String getCellInfo(Context context) {
        List<CellInfo> cells = lastCells;
        if (context != null && context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                List<CellInfo> all = tm == null ? null : tm.getAllCellInfo();
                if (all != null) {
                    cells = all;
                }
            } catch (SecurityException ignored) {
            }
        }
        StringBuilder text = new StringBuilder();
        for (CellInfo cell : cells) {
            text.append(text.length() == 0 ? "" : "\n").append(cell);
        }
        return text.toString();
    }
}
