package com.lanmelor;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.alliance.ssp.ad.api.unifiedfeed.SAUnifiedFeedAdInteractionListener;

import java.util.List;

/**
 * What a unified feed ad shows (UnifiedFeedAd.bindAdData fills it from the material) and where:
 * the container and click views the app bound, and the listener told of show and click.
 */
public class AdViewModel {
    public String desc;
    public String apkName;
    /** The "text ad" or "logo ad" badge, by the ad's resource type. */
    public Bitmap image;
    public List<String> imgurl;
    /** 10 plain, 20 image, 40 video. */
    public int layoutType;
    /** 3 opens a landing page, 4 a download; -1 unknown. */
    public int adType;
    public ViewGroup container;
    public List<View> clickViews;
    public SAUnifiedFeedAdInteractionListener adListener;
}
