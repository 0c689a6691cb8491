/*
 * Builds a JSON report once, in the constructor, and keeps its text in payload. The report holds
 * device descriptors, network info, a novel section, location and an ad strategy. buildParams
 * later sends that text as the single "data" parameter. Caching is switched off and AdLoader2 is
 * set as the parser. JSON failures are handled section by section: a failure in the device or
 * network part leaves payload empty, while one in the novel part keeps whatever entries were
 * already added.
 */
package com.lanmelor;

import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.main.network.message.model.AppMessage;

/**
 * Request whose "data" parameter carries device, network and novel information as JSON.
 */
public class DeviceReportRequest extends NetworkTask<AppMessage> {
    /**
     * Set exactly once by the constructor; buildParams sends it unchanged.
     */
    public String payload;

    public DeviceReportRequest() {
        super("piratedad",
                DialogIds.deviceReportRequestId);
        // Stays empty unless the final body.toString() is reached.
        String result = "";
        parser = new AdLoader2();
        cacheEnabled = false;
        JSONObject body;
        JSONObject novelInfo;
        try {
            JSONObject deviceInfo = new JSONObject();
            deviceInfo.put("device_type", 1);
            deviceInfo.put("os_type", 1);
            deviceInfo.put("os_version", AdPolicy.getOsVersion());
            deviceInfo.put("vendor", Build.MANUFACTURER);
            deviceInfo.put("model", Build.MODEL);
            deviceInfo.put("udid", AdPolicy.getDeviceInfo());
            deviceInfo.put("screen_size", AdPolicy.getScreenSize());
            deviceInfo.put("app_version", ReaderHelper2.getAccountId());

            body = new JSONObject();
            body.put("device", deviceInfo);
            body.put("network", AdPolicy.getNetworkInfo());
            novelInfo = new JSONObject();
        } catch (JSONException error) {
            payload = result;
            // Returning here skips the later sections, so no novel data is collected and
            // pendingQuery is left untouched.
            return;
        }
        try {
            novelInfo.put("", String.valueOf(NovelUtility.getSessionId()));
            novelInfo.put("fromaction", NovelEventLogger.getFromSource());
            novelInfo.put("query", NovelEventLogger.pendingQuery);
            novelInfo.put("", "1");
            AdPolicy.appendChapterTitle(novelInfo);
            // pendingQuery is consumed here, but only after the puts above succeed; a
            // JSONException in them leaves it in place for the next report.
            NovelEventLogger.pendingQuery = "";
        } catch (JSONException error) {
            error.printStackTrace();
        }
        try {
            body.put("novel", novelInfo);
            body.put("location", AppEnvironment.createSettings().getLocation());
            body.put("strategy", AdPolicy.getStrategyJson(AdPolicy.shouldShowForceAd()));
            result = body.toString();
        } catch (JSONException error) {
            // the payload stays empty
        }
        payload = result;
    }

    @Override
    public List<KeyValuePair<?>> buildParams() {
        // Capacity one, because the request carries only the payload.
        List<KeyValuePair<?>> params = new ArrayList<>(1);
        params.add(new com.lanmelor.KeyValuePair<>("data", payload));
        return params;
    }

    @Override
    public ApiRequest<AppMessage> createParser() {
        return null;
    }
}
