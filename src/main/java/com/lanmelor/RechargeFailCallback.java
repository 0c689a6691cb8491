package com.lanmelor;

/**
 * Answers the page's "recharge" call when the recharge did not go through.
 */
public class RechargeFailCallback {
    public final RiskDataWrapper risk;
    public final OrderPayload payload;

    /** The owner (the AppContext that asked) is not kept. */
    public RechargeFailCallback(Object owner, RiskDataWrapper risk, OrderPayload payload) {
        this.risk = risk;
        this.payload = payload;
    }

    public void onFail() {
        answer(OrderJsonBuilder.build(null, 1001));
    }

    /** Hands the json to the page's callback, as CursorUtils.buildOrderJson does. */
    private void answer(org.json.JSONObject json) {
        OrderJsonBuilder.build(payload == null ? null : new PageUrlBridge(payload), risk == null ? null : risk.target, json);
    }
}
