/*
 * Builds the pirated-bar ad banner request, which sends a prebuilt ad JSON and an optional trace
 * log and yields the first entry of the response's data list.
 */
package com.lanmelor;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PiratedBarAdRequest extends NetworkTask<JSONObject> implements ApiRequest {
    /**
     * Built once, when the request object is created, so every buildParams call sends the same
     * data.
     */
    public String traceData = AdPolicy.buildNovelAdJson();

    public PiratedBarAdRequest(String childTab) {
        super("piratedbaradbanner", DialogIds.dialogFlagId);
    }

    @Override
    public Object parseResponse(HttpResponse4 response, SignInInfo signInInfo) {
        // Yields null when the response, the sign-in info or its list is missing or empty.
        if (response != null && signInInfo != null && signInInfo.dataList != null && signInInfo.dataList.size() > 0) {
            return signInInfo.dataList.get(0);
        }
        return null;
    }

    @Override
    public List<KeyValuePair<?>> buildParams() {
        ArrayList arrayList = new ArrayList(2);
        arrayList.add(new KeyValuePair("data", traceData));
        if (!TextUtils.isEmpty(NovelUtility.getTraceLog())) {
            arrayList.add(new KeyValuePair("trace_log", NovelUtility.getTraceLog()));
        }
        return arrayList;
    }

    @Override
    public ApiRequest<JSONObject> createParser() {
        // The request acts as its own parser, so parseResponse above handles the reply.
        return this;
    }
}
