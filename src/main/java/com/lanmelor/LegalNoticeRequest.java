package com.lanmelor;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the novel API ("legalnotice") for a book's legal notice (title, desc), which the reader
 * shows at its top (the host's NOTIFY_FETCH_LEGAL_READER_TOP_NOTICE); none without a title.
 */
public class LegalNoticeRequest extends NetworkTask<JSONObject> implements ApiRequest<JSONObject> {
    public final String gid;

    public LegalNoticeRequest(String gid) {
        super("legalnotice", 0);
        this.gid = gid;
    }

    @Override
    public ApiRequest<JSONObject> createParser() {
        return this;
    }

    @Override
    public List<KeyValuePair<?>> buildParams() {
        List<KeyValuePair<?>> params = new ArrayList<>(1);
        JSONObject sendInfo = new JSONObject();
        try {
            sendInfo.put("gid", gid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.add(new KeyValuePair<String>("data", sendInfo.toString()));
        return params;
    }

    @Override
    public JSONObject parseResponse(HttpResponse4 response, SignInInfo requestContext) {
        JSONObject novel = response == null || response.json == null ? null : response.json.optJSONObject("novel");
        JSONObject notice = novel == null ? null : novel.optJSONObject("legalnotice");
        return notice == null || notice.optString("title").isEmpty() ? null : notice;
    }
}
