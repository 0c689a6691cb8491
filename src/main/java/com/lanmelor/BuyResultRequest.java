/*
 * Builds and parses the purchase-result request. The constructor registers "buyresult" and a pay
 * dialog id with NetworkTask, buildParams sends orderId and source as one JSON string, and
 * parseResponse reads the status back. createParser returns the request itself, so one object
 * handles both sides.
 */
package com.lanmelor;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BuyResultRequest extends NetworkTask<ValueHolder5> implements ApiRequest {

    public String source;
    public String orderId;

    @Override
    public Object parseResponse(HttpResponse4 response, SignInInfo signInInfo) {
        // The response is read through novel, then buyresult, then data; a null response or any
        // missing level gives null rather than a holder.
        if (!(response == null || response.jsonObject == null)) {
            JSONObject novelObj = response.jsonObject.optJSONObject("novel");
            if (novelObj != null) {
                JSONObject dataObj = novelObj.optJSONObject("buyresult");
                if (dataObj != null) {
                    JSONObject data = dataObj.optJSONObject("data");
                    if (data != null) {
                        ValueHolder5 result = new ValueHolder5();
                        // Only status is kept, as an empty string when data lacks that key.
                        result.value = data.optString("status");
                        data.optString("source");
                        data.optString("mPostData");
                        data.optInt("bean_balance");
                        data.optString("extra");
                        return result;
                    }
                }
            }
        }
        return null;
    }


    @Override
    public List<KeyValuePair<?>> buildParams() {
        // Everything travels in one "data" parameter holding orderid, source and format; a null
        // orderId or source leaves that key out, because JSONObject.put removes a key given null.
        List<KeyValuePair<?>> params = new ArrayList<>(1);
        JSONObject dataObject = new JSONObject();
        try {
            dataObject.put("orderid", orderId);
            dataObject.put("source", source);
            dataObject.put("format", "json");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.add(new KeyValuePair<>(
                "data", dataObject.toString()));
        return params;
    }



    public BuyResultRequest(String orderId, String source) {
        super("buyresult", DialogIds.payRequestId);
        this.source = source;
        this.orderId = orderId;
    }

    @Override
    public ApiRequest<ValueHolder5> createParser() {
        return this;
    }

}
