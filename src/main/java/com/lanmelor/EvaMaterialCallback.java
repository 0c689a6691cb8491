package com.lanmelor;

/**
 * Answers the page's prepareEvaMaterial call with the outcome of the sign-in report: ok when the
 * report answered with the reward-video material, the failure status when it answered "" or
 * nothing.
 */
@SuppressWarnings("rawtypes")
public class EvaMaterialCallback implements EventSink {
    public final int showCount;
    public final OrderPayload payload;
    public final RiskDataWrapper risk;

    /** The owner (the AppContext that asked) is not kept. */
    public EvaMaterialCallback(Object owner, int showCount, OrderPayload payload, RiskDataWrapper risk) {
        this.showCount = showCount;
        this.payload = payload;
        this.risk = risk;
    }

    @Override
    public void emit(Object value) {
        if (value == null || "".equals(value)) {
            answer(OrderJsonBuilder.build(null, 1001));
        } else {
            answer(OrderJsonBuilder.build(null, 0));
        }
    }

    /** Hands the json to the page's callback, as CursorUtils.buildOrderJson does. */
    private void answer(org.json.JSONObject json) {
        OrderJsonBuilder.build(payload == null ? null : new PageUrlBridge(payload), risk == null ? null : risk.target, json);
    }
}
