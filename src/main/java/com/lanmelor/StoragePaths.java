/*
 * Builds the File locations an SDK uses for its config, id, analysis data and statistics records.
 * Every location but one sits under the app's private files directory, found through the context
 * of the shared SdkHolder instance; deviceFile sits under the external storage root instead.
 * Statistics fall into four trees: record, custom events, product features, and per-format biz and
 * action data. Helpers add a fixed child name to a tree's root. Each call only creates a new File
 * object; nothing is created on disk here.
 */
package com.lanmelor;

import android.os.Environment;

import java.io.File;

public class StoragePaths {

    /**
     * Relative to the external storage root, not the app's files directory like the other paths.
     */
    public static final String DEVICE_FILE = "sys/hz/device.dat";
    public static final String CONFIG_FILE = "hz/config.dat";
    public static final String AD_ID_INFO_FILE = "hz/adIdInfo.dat";
    public static final String ANALYSIS_FILE = "hz/analysis.dat";

    /**
     * Relative directory roots under the files directory; the methods below add child folder names
     * to them.
     */
    public static final String RECORD_DIR = "hz/sdk/record";
    public static final String STAT_CUSTOM_DIR = "hz/sdk/stat/custom";
    public static final String STAT_PRODUCT_DIR = "hz/sdk/stat/product";
    public static final String STAT_BIZ_DIR = "hz/sdk/stat/biz";
    public static final String STAT_ACTION_DIR = "hz/sdk/stat/action";

    public static File configFile() {
        // Resolved against the files directory of the context SdkHolder holds at call time, giving
        // files/hz/config.dat.
        return new File(SdkHolder.getInstance().getContext().getFilesDir(), CONFIG_FILE);
    }

    public static File adIdInfoFile() {
        return new File(SdkHolder.getInstance().getContext().getFilesDir(), AD_ID_INFO_FILE);
    }

    public static File deviceFile() {
        // Reads the external storage root at call time; the result is <root>/sys/hz/device.dat.
        return new File(Environment.getExternalStorageDirectory(), DEVICE_FILE);
    }

    public static File analysisFile() {
        return new File(SdkHolder.getInstance().getContext().getFilesDir(), ANALYSIS_FILE);
    }

    public static File statRecordDir() {
        return new File(SdkHolder.getInstance().getContext().getFilesDir(), RECORD_DIR);
    }

    public static File statCustomDir() {
        return new File(SdkHolder.getInstance().getContext().getFilesDir(), STAT_CUSTOM_DIR);
    }

    public static File productDir() {
        return new File(SdkHolder.getInstance().getContext().getFilesDir(), STAT_PRODUCT_DIR);
    }

    /**
     * Each product subfolder hangs off productDir, for example files/hz/sdk/stat/product/auth.
     */
    public static File authDir() {
        return new File(productDir(), "auth");
    }

    public static File loadingDir() {
        return new File(productDir(), "loading");
    }

    public static File levelDir() {
        return new File(productDir(), "level");
    }

    public static File powerDir() {
        return new File(productDir(), "power");
    }

    public static File shareDir() {
        return new File(productDir(), "share");
    }

    public static File withdrawDir() {
        return new File(productDir(), "withdraw");
    }

    public static File redElpDir() {
        return new File(productDir(), "redElp");
    }

    public static File statBizDir() {
        return new File(SdkHolder.getInstance().getContext().getFilesDir(), STAT_BIZ_DIR);
    }

    /**
     * Biz subfolders per ad format; the same format names appear again under actionDir, apart from
     * adBiz.
     */
    public static File splashBizDir() {
        return new File(statBizDir(), "splash");
    }

    public static File bannerBizDir() {
        return new File(statBizDir(), "banner");
    }

    public static File fullVideoBizDir() {
        return new File(statBizDir(), "fullVideo");
    }

    public static File rewardVideoBizDir() {
        return new File(statBizDir(), "rewardVideo");
    }

    public static File nativeExpressBizDir() {
        return new File(statBizDir(), "nativeExpress");
    }

    public static File interstitialBizDir() {
        return new File(statBizDir(), "interstitial");
    }

    public static File adBizDir() {
        return new File(statBizDir(), "adBiz");
    }

    public static File actionDir() {
        return new File(SdkHolder.getInstance().getContext().getFilesDir(), STAT_ACTION_DIR);
    }

    public static File splashActionDir() {
        return new File(actionDir(), "splash");
    }

    public static File bannerActionDir() {
        return new File(actionDir(), "banner");
    }

    public static File fullVideoActionDir() {
        return new File(actionDir(), "fullVideo");
    }

    public static File rewardVideoActionDir() {
        return new File(actionDir(), "rewardVideo");
    }

    public static File interstitialActionDir() {
        return new File(actionDir(), "interstitial");
    }

    public static File nativeExpressActionDir() {
        return new File(actionDir(), "nativeExpress");
    }

    /**
     * Event folders sit under the custom stats directory, for example
     * files/hz/sdk/stat/custom/eventAction.
     */
    public static File eventActionDir() {
        return new File(statCustomDir(), "eventAction");
    }

    public static File eventDetailsDir() {
        return new File(statCustomDir(), "eventDetails");
    }
}
