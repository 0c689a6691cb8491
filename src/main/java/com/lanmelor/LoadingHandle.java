package com.lanmelor;

/**
 * The page's pending follow call (transreaderfollow) while the pirated-site book is being added:
 * dismissing it answers the page that the follow is done.
 */
public class LoadingHandle {
    public final String decType;
    public final OrderPayload payload;
    public final RiskDataWrapper wrapper;

    /** The owner (the AppContext that started the follow) is not kept. */
    public LoadingHandle(Object owner, String decType, OrderPayload payload, RiskDataWrapper wrapper) {
        this.decType = decType;
        this.payload = payload;
        this.wrapper = wrapper;
    }

    public void dismiss() {
        answer(OrderJsonBuilder.build(null, 0));
    }

    /** Hands the json to the page's callback, as CursorUtils.buildOrderJson does. */
    private void answer(org.json.JSONObject json) {
        OrderJsonBuilder.build(payload == null ? null : new PageUrlBridge(payload), wrapper == null ? null : wrapper.target, json);
    }
}
