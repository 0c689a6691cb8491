/*
 * Builds a signed novel-lookup URL and parses the JSON reply into a NovelResult. The constructor
 * and buildParams each assemble the same four parameters from the current clock: app_code, time,
 * sign and union_appsid. The request also acts as its own parser through createParser.
 */
package com.lanmelor;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class BaiduNovelRequest extends NetworkTask<NovelResult> implements ApiRequest<NovelResult>{
    public String appId;

    public BaiduNovelRequest(String appId) {
        super("", 0x5f4);
        this.appId = appId;

        StringBuilder stringBuilder;
        String baseUrl = "https://novelapi.baidu.com/novelopenapi/tool/getmzbooks?";
        String sep = "&" ;
        String eq = "=";

        // Seconds since the epoch, truncated to int; it feeds both the time parameter and the
        // signature, so within one call they match.
        int tt = (int) (System.currentTimeMillis() / 1000);
        List params = new ArrayList(1);
        String utmSource = "YOUR_APP_CODE";
        params.add(new KeyValuePair("app_code", utmSource));
        String time = StringUtils3.format(tt, "");
        params.add(new KeyValuePair("time", time));
        // The signature input is the app code, the time string and the secret constant, joined in
        // that order, so reordering changes the hash.
        stringBuilder = new StringBuilder("YOUR_APP_CODE");
        stringBuilder.append(time);
        stringBuilder.append("YOUR_SIGN_SECRET");
        params.add(new KeyValuePair("sign", NovelUtils3.md5Hex(stringBuilder.toString().getBytes(), false)));
        params.add(new KeyValuePair("union_appsid", this.appId));
        StringBuilder sb = new StringBuilder(baseUrl);
        int size = params.size();
        // Joins the pairs as key=value with "&" between them, with none before the first pair.
        for (int i = 0; i < size; i++) {
            KeyValuePair kvp = (KeyValuePair) params.get(i);
            if (i != 0) {
                sb.append(sep);
            }
            sb.append(kvp.key);
            sb.append(eq);
            sb.append(kvp.valueString());
        }

        url = sb.toString();
    }

    @Override
    public NovelResult parseResponse(HttpResponse4 httpResponse, SignInInfo info) {
        // A missing response or body yields null rather than an empty result.
        if (httpResponse == null || httpResponse.body == null) {
            return null;
        }

        NovelResult result = new NovelResult();
        JSONObject object = httpResponse.body;
        JSONObject novel = object.optJSONObject("novel");
        // Without a "novel" object, url stays unset; when "url" is absent, optString gives an
        // empty string.
        if (novel != null) {
            result.url = novel.optString("url");
        }

        return result;
    }

    /**
     * Returns the list of request parameters as KeyValuePairs.
     */
    @Override
    public List<KeyValuePair<?>> buildParams() {
        // The time is read afresh on each call, so time and sign here can differ from those in url
        // if the calls fall in different seconds.
        int tt = (int) (System.currentTimeMillis() / 1000);
        List params = new ArrayList(1);
        String utmSource = "YOUR_APP_CODE";
        params.add(new KeyValuePair("app_code", utmSource));
        StringBuilder stringBuilder;
        String time = StringUtils3.format(tt, "");
        params.add(new KeyValuePair("time", time));
        stringBuilder = new StringBuilder("YOUR_APP_CODE");
        stringBuilder.append(time);
        stringBuilder.append("YOUR_SIGN_SECRET");
        params.add(new KeyValuePair("sign", NovelUtils3.md5Hex(stringBuilder.toString().getBytes(), false)));
        params.add(new KeyValuePair("union_appsid", appId));
        return params;
    }

    @Override
    public ApiRequest<NovelResult> createParser() {
        return this;
    }
}
