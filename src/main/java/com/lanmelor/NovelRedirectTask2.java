/*
 * Builds a "redirect" request that sends gid as JSON and parses the reply into a RedirectInfo,
 * acting as its own parser.
 */
package com.lanmelor;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NovelRedirectTask2 extends NetworkTask<RedirectInfo> implements ApiRequest
{
    public long gid;

    public NovelRedirectTask2(long gid) {
        super("redirect", DialogIds.timeoutStatusCode);
        this.gid = gid;
    }

    @Override
    public List<KeyValuePair<?>> buildParams() {
        List<KeyValuePair<?>> paramList = new ArrayList<>(1);

        JSONObject dataObject = new JSONObject();
        try {
            dataObject.put("gid", gid);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (DEBUG) {
            StringUtils3.logJson(dataObject, StringUtils3.buildMessage("post data: "), "NovelRedirectTask");
        }

        String dataJson = dataObject.toString();
        paramList.add(new KeyValuePair<Object>("data", dataJson));

        return paramList;
    }

    @Override
    public ApiRequest<RedirectInfo> createParser() {
        // Returning this makes parseResponse below the parser for the reply.
        return this;
    }

    @Override
    public Object parseResponse(HttpResponse4 response, SignInInfo context) {
        RedirectInfo analyticUrl = null;
        // Yields null unless response and context are present and dataList has a non-null first
        // entry; later entries are ignored.
        if (response != null && context != null) {
            List<JSONObject> list = context.dataList;
            if (list != null && list.size() > 0) {
                JSONObject ret = list.get(0);
                if (ret != null) {
                    analyticUrl = new RedirectInfo();
                    // The opt getters fall back to defaults for missing keys instead of throwing.
                    analyticUrl.type = ret.optString("type");
                    analyticUrl.gid = ret.optLong("gid");
                    analyticUrl.url = ret.optString("url");
                }
            }
        }
        return analyticUrl;
    }

}
