package com.lanmelor;

import android.text.TextUtils;

import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Records one HTTP request's details at construction and turns them into JSON for EventReporter
 * when asked. toJson reads the connection's request headers at call time, joins multi-valued
 * headers with commas, and adds appId, nid, url, data, header, method and time.
 */
public class RequestSnapshot implements EventReporter.JsonProvider {
    public final RequestContext requestContext;
    public final HttpURLConnection connection;
    
    public final String nid;
    public final String url;
    public final JSONObject data;
    public final byte method;
    public final long time;

    @Override
    public Object toJson() {
        JSONObject json = new JSONObject();
        JSONObject header = new JSONObject();
        try {
            // HttpURLConnection throws IllegalStateException here once the connection is
            // connected; the catch then returns an empty object, because nothing has been put yet.
            Map<String, List<String>> properties = connection.getRequestProperties();
            if (!properties.isEmpty()) {
                for (Map.Entry<String, List<String>> entry : properties.entrySet()) {
                    // A header with the values "a" and "b" becomes "a,b".
                    String value = TextUtils.join(",", entry.getValue());
                    header.put(entry.getKey(), value);
                }
            }
            json.put("appId", requestContext.config.appId);
            json.put("nid", nid);
            json.put("url", url);
            json.put("data", data);
            json.put("header", header);
            json.put("method", method);
            json.put("time", time);
        } catch (Throwable t) {
            // ignore
        }
        // Any failure returns whatever fields were put before it; this method never throws.
        return json;
    }
    
    public RequestSnapshot(RequestContext context, HttpURLConnection conn, String nid, String url, JSONObject data, byte method, long time) {
        this.requestContext = context;
        this.connection = conn;
        this.nid = nid;
        this.url = url;
        this.data = data;
        this.method = method;
        this.time = time;
    }
}
