/*
 * Loads the ad configuration once per process from assets into the static mAdConfigBean. The plain
 * JSON asset is parsed first; the encrypted asset, when present, is then decrypted and parsed, and
 * the result overwrites the plain one.
 */
package com.hz.wzsdk.core.ad;

import android.text.TextUtils;

import com.hz.lib.xutil.XUtil;
import com.hz.lib.xutil.security.AesUtils;
import com.hz.wzsdk.common.utils.GsonUtils;
import com.hz.wzsdk.core.entity.AdConfigBean;
import com.lanmelor.AssetUtil;
import com.lanmelor.RequestBodyFactory;
import com.lanmelor.HzLogger;

public class AdConfig {
    /**
     * Set before any reading, so an empty or failed load is never retried on later calls.
     */
    public static boolean configLoaded;
    public static AdConfigBean mAdConfigBean;

    public static void init() {
        if (configLoaded) {
            return;
        }
        configLoaded = true;
        String text = AssetUtil.readAssetFile(
                XUtil.getContext().getApplicationContext(), "hz_ad_config.json");
        // An empty read leaves mAdConfigBean as it was, which is null if nothing has loaded.
        if (!TextUtils.isEmpty(text)) {
            mAdConfigBean = GsonUtils.fromJson(text, AdConfigBean.class);
            HzLogger.error2("pgaipcInitAdConfig", "init success");
        }

        // the encrypted config, when present, replaces the plain one
        String text2 = AssetUtil.readAssetFile(
                XUtil.getContext().getApplicationContext(), "hz_ad_config_sign.json");
        if (!TextUtils.isEmpty(text2)) {
            // Decrypted with the key from RequestBodyFactory.getAesKey() before parsing.
            String result = AesUtils.decrypt2(text2, RequestBodyFactory.getAesKey());
            HzLogger.error2("pgaipcInitAdConfigsign", "init success");
            mAdConfigBean = GsonUtils.fromJson(result, AdConfigBean.class);
            HzLogger.error2("pgaipcInitAdConfigsign", "init success");
        }

    }

}
