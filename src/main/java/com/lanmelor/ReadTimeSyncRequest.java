/*
 * Reports the user's read time to the server and reads back the weekly read-time status.
 * buildParams packs the current time, readTime and a last-update timestamp into JSON,
 * Base64-encodes it and sends it as the single "data" parameter. parseResponse takes novel, then
 * readtimesync, then val from the reply, decodes it and maps it onto an ItemInfo2. createParser
 * returns the request itself, so one object both builds the request and parses the reply.
 */
package com.lanmelor;

import android.util.Log;

import com.baidu.util.Base64Encoder;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ReadTimeSyncRequest extends NetworkTask<ItemInfo2> implements ApiRequest {
    public long readTime;

    @Override
    public Object parseResponse(HttpResponse4 response, SignInInfo requestContext) {
        // A missing response or missing level gives null, not an empty ItemInfo2.
        if (response == null || response.json == null) {
            return null;
        }
        JSONObject novelObj = response.json.optJSONObject("novel");
        if (novelObj == null) {
            return null;
        }
        JSONObject readtimesync = novelObj.optJSONObject("readtimesync");
        if (readtimesync == null) {
            return null;
        }
        ItemInfo2 itemInfo = new ItemInfo2();
        try {
            // The "val" string is passed through CursorUtils.decode and the result is read
            // as UTF-8 JSON. On any failure the fields keep their defaults.
            String dataStrings = new String(CursorUtils.decode(readtimesync.getString("val").getBytes()), StandardCharsets.UTF_8);
            JSONObject content = new JSONObject(dataStrings);
            // optInt gives 0 and optString gives an empty string when a key is absent, so a
            // partial payload still yields an item.
            itemInfo.code = content.optInt("week_readtime");
            itemInfo.status = content.optString("status");
            itemInfo.lastUpdateTime = content.optString("last_update_time");
        } catch (Exception e) {
            Log.e("parse error", e.getMessage());
        }
        return itemInfo;
    }

    @Override
    public ApiRequest<ItemInfo2> createParser() {
        return this;
    }

    @Override
    public List<KeyValuePair<?>> buildParams() {
        List<KeyValuePair<?>> params = new ArrayList<>(1);
        JSONObject sendInfo = new JSONObject();
        // Seconds since the epoch, not milliseconds.
        long time = System.currentTimeMillis() / 1000;
        try {
            sendInfo.put("time", time);
            sendInfo.put("readtime", readTime);
            // 默认取配置中的时间；存在阅读流数据时取其更新时间，若同时存在配置信息则取配置信息中的时间
            ReadFlowData readFlowData = BookShelfManager.getInstance().getReadFlowData();
            ItemInfo2 itemInfo2 = BookShelfManager.getInstance().getReadFlowConfig();
            String lastUpdateTime = BookShelfManager.getInstance().lastUpdateDefault;
            // The config value is read only when read flow data exists; config on its own leaves
            // the default in place.
            if (readFlowData != null) {
                lastUpdateTime = readFlowData.lastUpdateTime;
                if (itemInfo2 != null) {
                    lastUpdateTime = itemInfo2.lastUpdateTime;
                }
            }
            sendInfo.put("last_update_time", lastUpdateTime);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON text is encoded with the platform default charset before Base64.
        byte[] dataToEncode = Base64Encoder.encode(sendInfo.toString().getBytes());
        String data = new String(dataToEncode);
        params.add(new KeyValuePair<String>("data", data));
        return params;
    }

    public ReadTimeSyncRequest(long reading, String key) {
        super("readtimesync", DialogIds.readTimeSyncApi);
        this.readTime = reading;
    }
}
