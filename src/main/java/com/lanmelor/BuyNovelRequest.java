/*
 * Builds a purchase request for one book. The constructor appends a JSON flag to the inherited
 * url, and buildParams packs the order fields into a single JSON-encoded "data" parameter. The
 * request also acts as its own parser, turning the response body into a BuyOrderResult.
 */
package com.lanmelor;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BuyNovelRequest extends NetworkTask<BuyOrderResult> implements ApiRequest {

    public long bookId;

    @Override
    public List<KeyValuePair<?>> buildParams() {
        List<KeyValuePair<?>> params = new ArrayList<KeyValuePair<?>>(1);
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("gid", bookId);
            jsonObject.put("fromaction", "novel");
            jsonObject.put("isajax", 1);
            jsonObject.put("is_book_sale", 1);
            jsonObject.put("format", "json");
        } catch (JSONException e) {
            // If a put fails, the error is only printed and the partly filled object is still
            // sent.
            e.printStackTrace();
        }
        final String jsonData = jsonObject.toString();
        params.add(new KeyValuePair<String>("data", jsonData));
        return params;
    }

    public BuyNovelRequest(long bookId) {
        super("buy", DialogIds.buyRequestId);
        this.bookId = bookId;
        this.url += "&tojsondata=1";
    }

    @Override
    public ApiRequest<BuyOrderResult> createParser() {
        return this;
    }

    @Override
    public Object parseResponse(HttpResponse4 response, SignInInfo sessionInfo) {
        // A null response yields null instead of a parsed result.
        return response == null ? null : BuyOrderResult.parse(response.body);
    }
}
