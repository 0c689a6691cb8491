/*
 * Builds an "ad" network task carrying one "data" parameter and acts as its own parser: the
 * reply's first JSON object becomes an AdItem2, returned only when AdValidator accepts it.
 */
package com.lanmelor;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class GetRequest extends NetworkTask<AdItem2> implements ApiRequest {

    public String data;

    public GetRequest (String data) {
        super("ad", DialogIds.animationStyleId);
        // Null becomes an empty string, so buildParams never adds a null value.
        this.data = (data == null) ? "" : data;
    }

    @Override
    public List<KeyValuePair<?>> buildParams() {
        List<KeyValuePair<?>> params = new ArrayList<KeyValuePair<?>>(1);
        params.add(new KeyValuePair<>("data", data));
        return params;
    }

    @Override
    public ApiRequest<AdItem2> createParser() { return this; }

    @Override
    public Object parseResponse(HttpResponse4 response, SignInInfo context) {
        // A missing response, context or data list yields null instead of an exception.
        if (response == null || context == null || context.dataList == null || context.dataList.size() <= 0)
            return null;
        JSONObject jo = context.dataList.get(0);
        AdItem2 ad = new AdItem2(jo);
        if (AdValidator.isValid(ad)) return ad;
        return null;
    }
}
