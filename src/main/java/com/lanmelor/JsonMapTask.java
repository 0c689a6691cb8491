/*
 * Request whose API path is the given URL and whose parameters come from parsing the stored JSON
 * text into a map and passing it to RequestBodyFactory.buildParams. The constructor takes data
 * before url.
 */
package com.lanmelor;

import java.util.Map;

public class JsonMapTask extends AdRequester {
    public String url;
    public String data;

    public JsonMapTask(String data, String url) {
        this.url = url;
        this.data = data;
    }

    @Override
    public String getApiPath() {
        return this.url;
    }

    @Override
    public Map<String, Object> buildParams() throws Throwable {
        return RequestBodyFactory.buildParams(RequestBodyFactory.parseJsonToMap(this.data));
    }
}
