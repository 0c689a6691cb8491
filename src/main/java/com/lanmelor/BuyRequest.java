/*
 * Network task for the "buy" request. buildParams packs the order fields into one JSON string sent
 * as a single data parameter, and the task acts as its own parser, turning the response body into
 * a BuyOrderResult.
 */
package com.lanmelor;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BuyRequest extends NetworkTask<BuyOrderResult> implements ApiRequest {

    public long groupId;

    public String chapterId;

    public String source;

    public String purchaseType;

    public int autoBuy;

    public int chapterInfo;

    /**
     * chapterInfo comes before autoBuy here, the reverse of their field order, and both are ints,
     * so swapped arguments still compile.
     */
    public BuyRequest(long groupId, String chapterId, String source, String purchaseType,
                      int chapterInfo, int autoBuy) {
        super("buy", DialogIds.buyRequestId);
        this.groupId = groupId;
        this.chapterId = chapterId;
        this.source = source;
        this.purchaseType = purchaseType;
        this.chapterInfo = chapterInfo;
        this.autoBuy = autoBuy;
    }

    @Override
    public List<KeyValuePair<?>> buildParams() {
        List<KeyValuePair<?>> pairs = new ArrayList<KeyValuePair<?>>(1);
        final JSONObject json = new JSONObject();
        // If a put throws, the stack trace is printed and the JSON built so far is still sent.
        try {
            json.put("gid", groupId);
            json.put("cid", chapterId);
            json.put("autobuy", autoBuy);
            json.put("source", source);
            json.put("fromaction", "novel");
            json.put("isajax", 1);
            json.put("type", purchaseType);
            json.put("chapter_info", chapterInfo);
            json.put("format", "json");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final String data = json.toString();
        pairs.add(new KeyValuePair<>("data", data));
        return pairs;
    }

    @Override
    public ApiRequest<BuyOrderResult> createParser() {
        return this;
    }

    @Override
    public Object parseResponse(HttpResponse4 idleResponse, SignInInfo requestContext) {
        return idleResponse == null ? null : BuyOrderResult.parse(idleResponse.body);
    }
}
