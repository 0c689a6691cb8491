/*
 * Wraps an order result string as {"orderResult": ...} in JSON, builds it with OrderJsonBuilder,
 * and stores the JSON built from the payload, the holder and that result back into the same
 * holder.
 */
package com.lanmelor;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderResultListener implements Callback2 {
    public final RiskDataWrapper resultHolder;
    public final OrderPayload payload;


    @Override
    public void onCallback(Object result) {
        String orderResult = (String) result;
        JSONObject newData = null;
        try {
            // If building fails, newData stays null and is still passed on and set.
            newData=OrderJsonBuilder.build(new JSONObject().put("orderResult",orderResult),0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The holder is both an input to buildOrderJson and the target of its result, so its
        // previous JSON is replaced.
        resultHolder.setJson(CursorUtils.buildOrderJson(payload, resultHolder, newData));
    }

    public OrderResultListener(AppContext context, RiskDataWrapper resultHolder, OrderPayload payload) {

        this.resultHolder = resultHolder;

        this.payload = payload;
    }
}
