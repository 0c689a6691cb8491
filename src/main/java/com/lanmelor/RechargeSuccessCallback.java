package com.lanmelor;

/**
 * Answers the page's "recharge" call when the recharge went through.
 */
public class RechargeSuccessCallback {
    public final RiskDataWrapper risk;
    public final OrderPayload payload;

    /** The owner (the AppContext that asked) is not kept. */
    public RechargeSuccessCallback(Object owner, RiskDataWrapper risk, OrderPayload payload) {
        this.risk = risk;
        this.payload = payload;
    }

    public void onSuccess() {
        answer(OrderJsonBuilder.build(null, 0));
    }

    /** Hands the json to the page's callback, as CursorUtils.buildOrderJson does. */
    private void answer(org.json.JSONObject json) {
        OrderJsonBuilder.build(payload == null ? null : new PageUrlBridge(payload), risk == null ? null : risk.target, json);
    }
}
