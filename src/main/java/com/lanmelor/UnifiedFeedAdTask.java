package com.lanmelor;

import android.app.Activity;

import com.alliance.ssp.ad.api.SAAllianceAdParams;
import com.alliance.ssp.ad.api.unifiedfeed.SAUnifiedFeedAdLoadListener;
import com.alliance.ssp.ad.bean.Material;
import com.alliance.ssp.ad.bean.SAAllianceAdData;

import java.lang.ref.WeakReference;

public class UnifiedFeedAdTask extends AllianceAdLoader<SAUnifiedFeedAdLoadListener> {
	/**
	 * adCount defaults to 7 and placeId to empty. Both are public and can be overwritten.
	 */
	public int adCount = 7;
	public String placeId = "";
	/** The ad server's address is not in the project; the request stand-in answers locally. */
	public String requestUrl = "";
	public boolean exposed;

	public UnifiedFeedAdTask(WeakReference<Activity> activityRef,
			String slotId, String scene, SAAllianceAdParams params,
			SAUnifiedFeedAdLoadListener listener, AdConfig3 config) {
		super(activityRef, slotId, scene, params, listener, config, "2", "0"
				);
	}

	/** Tells that the request brought no ad; subCode tells empty ("002") from failed ("001"). */
	public void reportFailure(int code, String subCode, String message) {
		AdLog.logDebug(this, "unified feed ad error " + code + "/" + subCode + ": " + message);
	}

	/** Marks the ad exposed (on every attach of its container). */
	public void markExposed() {
		exposed = true;
	}

	/** A click counts only for a loaded ad with a material; report logs it. */
	public boolean checkClickable(Material material, SAAllianceAdData data, boolean report) {
		if (material == null || data == null) {
			return false;
		}
		if (report) {
			AdLog.logDebug(this, "unified feed ad click, template " + material.getTempid());
		}
		return true;
	}

	/** Logs an exposure of the ad at the given touch point (empty when not touched). */
	public void reportExposureData(String x, String y, SAAllianceAdData data) {
		AdLog.logDebug(this, "unified feed ad exposure at " + x + "," + y
				+ (data != null ? ", request " + data.getCrequestid() : ""));
	}

	/** Logs the bound ad's layout, third pos id and ad type. */
	public void bindViewParams(AdViewModel model) {
		AdLog.logDebug(this, "unified feed ad bound, layout " + model.layoutType + ", ad type "
				+ model.adType + "; third pos id: " + placeId);
	}
}
