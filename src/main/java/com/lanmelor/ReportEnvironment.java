package com.lanmelor;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

/**
 * Where the crash reporter reads its common request parameters and the SDK settings from; both
 * are empty until the host supplies them.
 */
public final class ReportEnvironment {

    private static final Supplier<Map<String, Object>> COMMON_PARAMS = HashMap::new;

    private static final Supplier<JSONObject> SETTINGS = JSONObject::new;

    private ReportEnvironment() {
    }

    public static Supplier<Map<String, Object>> commonParams() {
        return COMMON_PARAMS;
    }

    public static Supplier<JSONObject> settingsStore() {
        return SETTINGS;
    }
}
