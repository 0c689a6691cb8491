/*
 * Sets up an express-feed ad request by handing the activity, ad ids, params, load listener and
 * config to AllianceAdLoader, which this class extends without overriding any method.
 */
package com.lanmelor;

import android.app.Activity;
import android.view.ViewGroup;

import com.alliance.ssp.ad.api.SAAllianceAdParams;
import com.alliance.ssp.ad.api.expressfeed.SAExpressFeedAdLoadListener;

import java.lang.ref.WeakReference;

public class ExpressFeedAdRequest extends AllianceAdLoader<SAExpressFeedAdLoadListener> {
    /**
     * Starts as null; the constructor does not set it.
     */
    public ViewGroup adContainer = null;
    /**
     * Starts at 3 and is public, so any holder can change it after construction.
     */
    public int adCount = 3;
    public ExpressFeedAdRequest(WeakReference<Activity> activityWeakReference,
                                    String universalAdSourceId,
                                    String adPlaceId,
                                    SAAllianceAdParams adParams,
                                    SAExpressFeedAdLoadListener saExpressFeedAdLoadListener,
                                    AdConfig3 adConfig) {
        // Passes the fixed values "3" and "0" to AllianceAdLoader alongside the caller's arguments.
        super(activityWeakReference, universalAdSourceId, adPlaceId, adParams, saExpressFeedAdLoadListener, adConfig, "3", "0");
    }

}
