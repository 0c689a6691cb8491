/*
 * Builds a purchase request from product and payment details and posts it with authentication to
 * "polymercashierpurchase". Results go to callback2, and to readerCallback4 wrapped in a
 * ListenerForwarder.
 */
package com.lanmelor;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class PurchaseUtil {

    public static final PurchaseUtil INSTANCE = new PurchaseUtil();

    public static void purchase(final String productId, final String desc, final Float price, final String appCode, final String from, final int goodsId, final String extInfo, final Callback2 callback2, final ReaderCallback4 readerCallback4) {
        // A null or empty product id or description skips the request and reports failure to
        // readerCallback4, if one is given.
        if (!TextUtils.isEmpty(productId) && !TextUtils.isEmpty(desc)) {
            final JSONObject jSONObject = new JSONObject();
            try {
                jSONObject.put("product_id", productId);
                jSONObject.put("desc", desc);
                // A null price leaves the key out, since org.json put with a null value removes
                // the entry.
                jSONObject.put("price", price);
                jSONObject.put("json_format", 1);
                jSONObject.put("app_code", appCode);
                jSONObject.put("from", from);
                jSONObject.put("goods_id", goodsId);
                jSONObject.put("ext", extInfo);
                jSONObject.put("cashservice", "nuomipay");
            } catch (JSONException e) {
                // A JSON error also reports failure and returns before any request is sent.
                e.printStackTrace();
                if (null != readerCallback4) {
                    readerCallback4.onFailure();
                }
                return;
            }
            NovelUtils.sendAuthenticatedPost("polymercashierpurchase", DialogIds.errorStatusCode, jSONObject, PayResult.class, callback2, new ListenerForwarder(readerCallback4));
            return;
        }
        if (null != readerCallback4) {
            readerCallback4.onFailure();
        }
    }
}
