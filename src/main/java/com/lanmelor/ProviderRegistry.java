package com.lanmelor;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/** Registry of providers looked up by name. */
public abstract class ProviderRegistry {

    public static final Map<String, shared.shared.data.model.provider.info.info.MultiRoleInfo> providers =
            new HashMap<>();

    /**
     * Returns null for a null or empty name, or for a name with no registered provider.
     */
    public static shared.shared.data.model.provider.info.info.MultiRoleInfo findProvider(String providerName) {
        if (providers == null || TextUtils.isEmpty(providerName)) {
            return null;
        }
        return providers.get(providerName);
    }
    // reader2: members written from their callers
    public static base.base.novel.business.tts.core.core.MultiRoleInfo getMultiRoleInfo(String arg0) {
        return null;
    }

    // reader2: end
}
