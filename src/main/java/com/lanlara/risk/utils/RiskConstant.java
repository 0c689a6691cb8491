package com.lanlara.risk.utils;

import android.content.Context;

import com.lanlara.risk.R;

/**
 * Constants of the risk SDK.
 */
public final class RiskConstant {
    /** The risk domain resolved to an address, as "scheme://ip/". */
    public static String ips = "";

    private RiskConstant() {
    }

    /**
     * Whether the risk domains point at this machine (a local server), so that local data is kept
     * apart from that of a real server.
     */
    public static boolean isLocalAddress(Context context) {
        if (context == null) {
            return false;
        }
        String urls = context.getString(R.string.risk_base_urls);
        return urls.contains("127.0.0.1") || urls.contains("localhost");
    }

    /** The ad space kinds that the ad layer reports. */
    public static final class AdSpaceType {
        public static final int AD_SPACE_TYPE_REWARDED_VIDEO = 1;
        public static final int AD_SPACE_TYPE_FULL_VIDEO = 2;
        public static final int AD_SPACE_TYPE_INTERSTITIAL = 3;
        public static final int AD_SPACE_TYPE_BANNER = 4;
        public static final int AD_SPACE_TYPE_NATIVE_EXPRESS = 5;

        private AdSpaceType() {
        }
    }
}
