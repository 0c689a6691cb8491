package com.lanmelor;

/**
 * Answers the page that asked for the user-center shelf sync (AppContext.syncUserCenterShelfBooks)
 * once the sync request is done: status 0 on success, the empty payload with code 1001 on failure.
 */
public class NovelSyncReceiver implements Callback6 {
    public final OrderPayload payload;
    public final RiskDataWrapper risk;

    public NovelSyncReceiver(AppContext context, OrderPayload payload, RiskDataWrapper risk) {
        this.payload = payload;
        this.risk = risk;
    }

    @Override
    public void onSuccess(Object result) {
        risk.setJson(CursorUtils.buildOrderJson(payload, risk, OrderJsonBuilder.build(null, 0)));
    }

    @Override
    public void onFailure() {
        risk.setJson(CursorUtils.buildOrderJson(payload, risk, CursorUtils.buildEmptyPayload(1001)));
    }
}
