/*
 * Posts a "press" request for one gid and reads back a count as a string. buildParams sends a
 * single "data" field holding JSON with the gid and subType "2", and logs it when DEBUG is on.
 * createParser returns the task itself, so parseResponse on the same object handles the reply. It
 * takes "num" from the first dataList entry, and returns null when the response, result or list is
 * missing or empty, or when "num" cannot be read.
 */
package com.lanmelor;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PressPromptTask extends NovelBaseTask<String> implements ApiRequest {
    public final long gid;

    @Override
    public ApiRequest<String> createParser() {
        return this;
    }

    @Override
    public List<KeyValuePair<?>> buildParams() {
        List<KeyValuePair<?>> kvs = new ArrayList<>(1);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("gid", this.gid);
            jsonObject.put("subType", "2");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (DEBUG) {
            StringUtils3.appendAndLog(jsonObject, StringUtils3.newBuilder("post data: "), "NovelPromptUpdateTask");
        }
        kvs.add(new KeyValuePair("data", jsonObject.toString()));
        return kvs;
    }

    public PressPromptTask(long gid2) {
        super("press", DialogIds.apiConfig);
        this.gid = gid2;
    }

    @Override
    public Object parseResponse(HttpResponse4 response, SignInInfo result) {
        String pressNum = null;
        if (!(response == null || result == null || result.dataList == null || result.dataList.size() <= 0)) {
            try {
                pressNum = result.dataList.get(0).getString("num");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return pressNum;
    }
}
