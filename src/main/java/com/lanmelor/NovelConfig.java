/*
 * Holds process-wide static settings for the novel module with their defaults; isInitialized only
 * reads the initialized flag, which starts false and is not set here.
 */
package com.lanmelor;

import android.content.Context;

import com.bytedance.csj.apm.net.DefaultHttpServiceImpl;
import com.bytedance.services.apm.api.IHttpService;

import java.util.Collections;
import java.util.Map;

import org.json.JSONObject;

public class NovelConfig {

    public static boolean initialized;
    public static Context appContext;

    public static JSONObject extraJson = new JSONObject();
    public static boolean debug = false;
    public static com.lanmelor.TypeMarker reporter = new DefaultTypeMarker();
    /**
     * Collections.emptyMap() is immutable, so headers must be given by replacing the map, not by
     * adding to it.
     */
    public static Map<String, String> extraHeaders = Collections.emptyMap();
    public static IHttpService httpService = new DefaultHttpServiceImpl();

    public static boolean isInitialized() {
        return initialized;
    }

}
