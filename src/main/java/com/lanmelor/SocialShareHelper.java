/*
 * Static facade that forwards every call to ShareHelper with its arguments unchanged. It covers
 * OAuth calls, text, web-page and image sharing, a share board, install checks and activity
 * lifecycle hooks. It keeps no state of its own, so the host Activity must pass onActivityResult,
 * onSaveInstanceState and release through here for ShareHelper to receive them.
 */
package com.lanmelor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.hz.wzsdk.core.share.HZShareListener;

/**
 * 第三方应用分享
 */
public class SocialShareHelper {

    public static void verifyOauth(Activity activity, int type, LogCallback callback) {
        ShareHelper.doOauthVerify2(activity, type, callback);
    }

    /**
     * type picks the target platform; desc is shared as plain text, and the outcome arrives
     * through the listener.
     */
    public static void share(Activity activity, int type, String desc, HZShareListener callback) {
        ShareHelper.shareTextByType(activity, type, desc, callback);
    }

    public static boolean isPlatformInstalled(Activity activity, int platform) {
        return ShareHelper.isInstalled(activity, platform);
    }

    public static void shareWebUrl(Activity activity, int platform, String url, String iconUrl, String title, String desc, HZShareListener callback) {
        ShareHelper.shareWebUrlByType(activity, platform, url, iconUrl, title, desc, callback);
    }

    /**
     * Both image arguments are URLs handed to ShareHelper's network-image share.
     */
    public static void shareImage(Activity activity, int platform, String imgUrl, String thumbUrl, HZShareListener callback) {
        ShareHelper.shareImageNetByType(activity, platform, imgUrl, thumbUrl, callback);
    }

    /**
     * Unlike the other share methods, takes no platform code and opens ShareHelper's share board
     * instead.
     */
    public static void shareLink(Activity activity, String title, String desc, String shareUrl, String thumbImagePath, HZShareListener callback) {
        ShareHelper.showShareBoard(activity, title, desc, shareUrl, thumbImagePath, callback);
    }

    /**
     * Passes the host activity's result callback through unchanged so ShareHelper can finish a
     * pending share or authorization flow.
     */
    public static void onActivityResult(Activity act, int requestCode, int resultCode, Intent data) {
        ShareHelper.onActivityResult(act, requestCode, resultCode, data);
    }

    /**
     * Forwards to release2 for the given activity, for use when the host activity is done with
     * sharing.
     */
    public static void release(Activity act) {
        ShareHelper.release2(act);
    }

    public static void login(Activity activity, int type, LogCallback callback) {
        ShareHelper.deleteOauth(activity, type, callback);
    }

    public static void authorize(Activity activity, int type, LogCallback callback) {
        ShareHelper.getPlatformInfo(activity, type, callback);
    }

    public static boolean isLoggedIn(Activity activity, int type) {
        return ShareHelper.isInstalled(activity, type);
    }

    public static void onSaveInstanceState(Activity act, Bundle outState) {
        ShareHelper.onSaveInstanceState2(act, outState);
    }
}
