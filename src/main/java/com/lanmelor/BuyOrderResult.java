/*
 * Parses a buy-order reply by walking novel, buy and data in the given JSON. It returns null when
 * the input or any of those levels is missing, and otherwise copies status, na_orderid, source and
 * gid into a new result.
 */
package com.lanmelor;

import org.json.JSONObject;

public class BuyOrderResult {
    public String status;
    public String naOrderId;
    public String source;
    public String gid;

    public static BuyOrderResult parse(JSONObject json) {
        if (json == null) {
            return null;
        }

        JSONObject novelJSON = json.optJSONObject("novel");
        if (novelJSON == null) {
            return null;
        }

        JSONObject buy = novelJSON.optJSONObject("buy");
        if (buy == null) {
            return null;
        }

        JSONObject dataObject = buy.optJSONObject("data");

        if (dataObject == null) {
            return null;
        }

        BuyOrderResult orderResult = new BuyOrderResult();
        // Absent keys become empty strings rather than null, because optString is used.
        orderResult.status = dataObject.optString("status");
        orderResult.naOrderId = dataObject.optString("na_orderid");
        orderResult.source = dataObject.optString("source");
        orderResult.gid = dataObject.optString("gid");
        // "cid" is read but not kept
        dataObject.optString("cid");

        return orderResult;
    }
}
