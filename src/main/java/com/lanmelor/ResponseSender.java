/*
 * On an event, builds an order JSON from the stored payload, the responder and an empty payload
 * created with code 1001, then sets that JSON on the responder.
 */
package com.lanmelor;

import org.json.JSONObject;

public class ResponseSender implements EventListener2 {
    public final RiskDataWrapper responder;
    public final OrderPayload payload;

    public ResponseSender(CurrentTask task, RiskDataWrapper responder, OrderPayload payload) {
        this.responder = responder;
        this.payload = payload;
    }

    @Override
    public void onEvent(Object ctxObj) {
        String str = (String) ctxObj;
        JSONObject res = CursorUtils.buildEmptyPayload(1001);
        responder.setJson(CursorUtils.buildOrderJson(payload, responder, res));
    }
}
