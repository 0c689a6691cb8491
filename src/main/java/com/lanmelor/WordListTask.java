package com.lanmelor;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the reader's hypertext word list for an ad scope, newer than the stored version; the
 * callback receives the list as JSON text.
 */
public class WordListTask extends NetworkTask<String> implements ApiRequest {

    public final String scope;
    public final String version;

    public WordListTask(String scope, String version) {
        super("wordlist", 0);
        this.scope = scope;
        this.version = version;
    }

    @Override
    public List<KeyValuePair<?>> buildParams() {
        List<KeyValuePair<?>> params = new ArrayList<KeyValuePair<?>>(1);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("scope", scope);
            jsonObject.put("version", version);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.add(new KeyValuePair<String>("data", jsonObject.toString()));
        return params;
    }

    @Override
    public ApiRequest<String> createParser() {
        return this;
    }

    @Override
    public Object parseResponse(HttpResponse4 response, SignInInfo reqCtx) {
        if (response == null || reqCtx == null) {
            return null;
        }
        List<JSONObject> dataList = reqCtx.dataList;
        if (dataList == null || dataList.size() <= 0 || dataList.get(0) == null) {
            return null;
        }
        return dataList.get(0).toString();
    }
}
