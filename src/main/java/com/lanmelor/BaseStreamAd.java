package com.lanmelor;

import android.app.Activity;

import com.alliance.ssp.ad.api.SAAllianceAdParams;
import com.alliance.ssp.ad.api.stream.SAStreamAdLoadListener;
import com.alliance.ssp.ad.bean.Material;
import com.alliance.ssp.ad.bean.SAAllianceAdData;

import java.lang.ref.WeakReference;

/**
 * Stream (video) ad loader: the request it sends and the reports StreamAdController makes. The
 * ad server's address is not in the project; the request stand-in (AdRequestAction) answers
 * locally, so the address stays empty.
 */
public class BaseStreamAd extends AllianceAdLoader<SAStreamAdLoadListener> {
    public String requestUrl = "";
    /** Tag the request carries when it has no address of its own. */
    public String emptyUrlTag = "";
    public boolean shown;

    public BaseStreamAd(WeakReference<Activity> activityRef, String thirdPosId, String uuid,
                        SAAllianceAdParams adParams, SAStreamAdLoadListener listener,
                        AdConfig3 adConfig) {
        // "7": the stream ad's type, after the six other Alliance loaders.
        super(activityRef, thirdPosId, uuid, adParams, listener, adConfig, "7", "0");
    }

    /** Tells the listener the request brought no ad; subCode tells empty ("002") from failed ("001"). */
    public void reportAdError(int code, String subCode, String message) {
        AdLog.logDebug(this, "stream ad error " + code + "/" + subCode + ": " + message);
        if (listener != null) {
            listener.onError(code, message);
        }
    }

    /** Hands a loaded ad to the listener. */
    public void bindAdHolder(StreamAdHolder holder) {
        if (listener != null && holder != null) {
            listener.onStreamAdLoad(holder);
        }
    }

    /** Marks the ad shown (on every attach of its view). */
    public void reportAdShow() {
        shown = true;
        AdLog.logDebug(this, "stream ad shown, third pos id: " + thirdPosId);
    }

    /** Logs an exposure of the ad at the given touch point (empty when not touched). */
    public void reportExposure(String x, String y, SAAllianceAdData data) {
        AdLog.logDebug(this, "stream ad exposure at " + x + "," + y
                + (data != null ? ", request " + data.getCrequestid() : ""));
    }

    /**
     * A click on the ad's view counts only for a loaded ad with a material; report logs it.
     */
    public boolean handleClick(Material material, SAAllianceAdData data, boolean report) {
        if (material == null || data == null) {
            return false;
        }
        if (report) {
            AdLog.logDebug(this, "stream ad click, template " + material.getTempid());
        }
        return true;
    }
}
