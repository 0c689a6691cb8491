package com.lanmelor;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Loads the ad behind a hypertext word, or the next chapter-end ad (DepthLimiter): the word's ad url
 * (the reader session) goes out as the ad request's data (as GetRequest sends it), and the answer's
 * first data object is read by ColorResolver.parseAdItem.
 */
public class AdLoadTask extends NovelBaseTask<AdData> implements ApiRequest {

    /** The reader session the load belongs to (AdDataManager.scope, the current source url). */
    public final String scope;
    public final String adUrl;

    public AdLoadTask(String scope, String adUrl) {
        super("ad", DialogIds.animationStyleId);
        this.scope = scope;
        this.adUrl = adUrl;
    }

    @Override
    public List<KeyValuePair<?>> buildParams() {
        List<KeyValuePair<?>> params = new ArrayList<KeyValuePair<?>>(1);
        params.add(new KeyValuePair<>("data", AdPolicy.buildAdRequest(adUrl)));
        return params;
    }

    @Override
    public ApiRequest<AdData> createParser() {
        return this;
    }

    @Override
    public Object parseResponse(HttpResponse4 response, SignInInfo context) {
        if (response == null || context == null || context.dataList == null || context.dataList.isEmpty()) {
            return null;
        }
        JSONObject jo = context.dataList.get(0);
        return ColorResolver.parseAdItem(jo);
    }
}
