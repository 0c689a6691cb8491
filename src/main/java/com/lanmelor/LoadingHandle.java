package com.lanmelor;

/**
 * The page's pending follow call (transreaderfollow) while the pirated-site book is being added:
 * dismissing it answers the page that the follow is done.
 */
public class LoadingHandle extends CurrentTask.PiratedCallback {
    public final String decType;
    public final OrderPayload payload;
    public final RiskDataWrapper wrapper;

    /** The owner (the AppContext that started the follow) is not kept. */
    public LoadingHandle(Object owner, String decType, OrderPayload payload, RiskDataWrapper wrapper) {
        this.decType = decType;
        this.payload = payload;
        this.wrapper = wrapper;
    }

    /** The book was deleted on the pirated book's dialog: the follow call is answered. */
    @Override
    public void onBookRemoved() {
        dismiss();
    }

    public void dismiss() {
        answer(OrderJsonBuilder.build(null, 0));
    }

    /** Hands the json to the page's callback, as CursorUtils.buildOrderJson does. */
    private void answer(org.json.JSONObject json) {
        OrderJsonBuilder.build(payload == null ? null : new PageUrlBridge(payload), wrapper == null ? null : wrapper.target, json);
    }
}
