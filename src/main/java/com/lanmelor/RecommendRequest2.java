/*
 * Builds a request for book recommendations with caching turned off. Its body is a JSON object
 * holding the limit, sent as the single "data" parameter. request creates the task, wraps the
 * caller's callback in BookListCallback and starts it asynchronously.
 */
package com.lanmelor;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RecommendRequest2 extends NetworkTask<List<BookRecommendInfo>> implements ApiRequest {
    public final String requestBody;

    public RecommendRequest2(int limit) {
        super("unionsdkrecommend", 1523);
        this.parser = new NovelListParser();
        this.cacheEnabled = false;
        String body;
        try {
            JSONObject json = new JSONObject();
            // For a limit of 5 the body is {"limit":5}.
            json.put("limit", limit);
            body = json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            // On a JSON error requestBody stays null, and the "data" parameter then carries null.
            body = null;
        }
        this.requestBody = body;
    }

    public static void request(int limit, ListCallback callback) {
        NetworkTask task = new RecommendRequest2(limit);
        task.callback = new BookListCallback(callback);
        // If loadAsync returns false, the callback gets null at once. A null callback skips this.
        if(!task.loadAsync() && callback != null) {
            callback.onResult(null);
        }

    }

    @Override
    public Object parseResponse(HttpResponse2 response, RequestContext context) {
        // Returns null for every response.
        return null;
    }

    @Override
    public List<KeyValuePair<?>> buildParams() {
        ArrayList params = new ArrayList(1);
        params.add(new KeyValuePair<>("data", this.requestBody));
        return params;
    }

    @Override
    public ApiRequest<List<BookRecommendInfo>> createParser() {
        // The request object itself serves as its own ApiRequest.
        return this;
    }
}
