package com.lanmelor;

import android.app.Activity;

import com.alliance.ssp.ad.api.SAAllianceAdParams;
import com.alliance.ssp.ad.api.unifiedfeed.SAUnifiedFeedAdLoadListener;

import java.lang.ref.WeakReference;

public class UnifiedFeedAdTask extends AllianceAdLoader<SAUnifiedFeedAdLoadListener> {
	/**
	 * adCount defaults to 7 and placeId to empty. Both are public and can be overwritten.
	 */
	public int adCount = 7;
	public String placeId = "";

	public UnifiedFeedAdTask(WeakReference<Activity> activityRef,
			String slotId, String scene, SAAllianceAdParams params,
			SAUnifiedFeedAdLoadListener listener, AdConfig3 config) {
		super(activityRef, slotId, scene, params, listener, config, "2", "0"
				);
	}
}
