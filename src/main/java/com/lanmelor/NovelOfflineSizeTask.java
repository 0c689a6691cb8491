/*
 * Network task that requests the offline size for a gid and cid and parses the reply into an
 * OfflineSizeResult; createParser returns the task itself. buildParams packs subType, gid and cid
 * into one JSON string, sent as the only "data" parameter. parseResponse reads only the first
 * entry of the response's data list.
 */
package com.lanmelor;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NovelOfflineSizeTask extends NetworkTask<OfflineSizeResult> implements ApiRequest {
    public String cid;
    public final long gid;

    public NovelOfflineSizeTask(long gid) {
        super("offline", DialogIds.positiveButtonId);
        // cid starts empty and stays public and mutable, so set it before buildParams runs,
        // because the value is read when the parameters are built.
        this.cid = "";
        this.gid = gid;
    }

    @Override
    public ApiRequest<OfflineSizeResult> createParser() {
        return this;
    }

    @Override
    public Object parseResponse(HttpResponse4 httpResponse, SignInInfo responseData) {
        // A missing response, missing data or an empty list gives null instead of a result.
        if (httpResponse == null || responseData == null || responseData.dataList == null || responseData.dataList.size() <= 0) {
            return null;
        }
        JSONObject jSONObject = responseData.dataList.get(0);
        if (DEBUG) {
            Log.v("NovelOfflineSizeTask", "NovelOfflineSizeTask parseData json:" + jSONObject);
        }
        if (jSONObject == null) {
            return null;
        }
        // Absent fields fall back to defaults: both sizes 0, status 100, and free true. free is
        // false only when the "free" string is present and not "1", so "0" gives false.
        return new OfflineSizeResult(jSONObject.optLong("totalsize", 0L), jSONObject.optLong("size", 0L), jSONObject.optInt("status_code", 100), TextUtils.equals(jSONObject.optString("free", "1"), "1"));
    }

    @Override
    public List<KeyValuePair<?>> buildParams() {
        List<KeyValuePair<?>> arrayList = new ArrayList<>(1);
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("subType", "size");
            jSONObject.put("gid", this.gid);
            jSONObject.put("cid", this.cid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (DEBUG) {
            StringUtils3.logJson(jSONObject, StringUtils3.withPrefix("post data: "), "NovelOfflineSizeTask");
        }
        arrayList.add(new KeyValuePair<>("data", jSONObject.toString()));
        return arrayList;
    }
}
