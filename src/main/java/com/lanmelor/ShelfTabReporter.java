package com.lanmelor;

import org.json.JSONObject;

public final class ShelfTabReporter implements Runnable {
    public final OrderPayload host;
    public final RiskDataWrapper listener;

    @Override
    public void run() {
        // Any failure building the JSON or reporting is printed and swallowed, so run never
        // throws.
        try {
            JSONObject jSONObject = new JSONObject();
            // The payload is a single value field read from the findtab_novel_shelf key.
            jSONObject.put("value", ValueProvider.get("findtab_novel_shelf"));
            NovelShelfUtils.reportTabEvent(this.host, this.listener, OrderJsonBuilder.build(jSONObject, 0));
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    public ShelfTabReporter(OrderPayload host, RiskDataWrapper listener) {
        this.host = host;
        this.listener = listener;
    }
}
