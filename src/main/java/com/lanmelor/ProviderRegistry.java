/*
 * Looks up MultiRoleInfo values by name in one static map shared by all callers; getMultiRoleInfo
 * just delegates to findProvider.
 */
package com.lanmelor;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/** Registry of providers looked up by name. */
public abstract class ProviderRegistry {

    public static final Map<String, app.novel.reader.ui.tts.data.entity.MultiRoleInfo> providers =
            new HashMap<>();

    public static app.novel.reader.ui.tts.data.entity.MultiRoleInfo findProvider(String providerName) {
        // A null or empty name returns null without a lookup; an unknown name also yields null
        // from the map.
        if (providers == null || TextUtils.isEmpty(providerName)) {
            return null;
        }
        return providers.get(providerName);
    }
    public static app.novel.reader.ui.tts.data.entity.MultiRoleInfo getMultiRoleInfo(String providerName) {
        return findProvider(providerName);
    }
}
