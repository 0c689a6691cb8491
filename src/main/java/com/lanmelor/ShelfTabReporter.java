/*
 * Background task that reads the stored findtab_novel_shelf count, wraps it in JSON and hands it,
 * with the host and listener, to the order builders.
 */
package com.lanmelor;

import android.preference.PreferenceManager;

import org.json.JSONObject;

public final class ShelfTabReporter implements Runnable {
    public final OrderPayload host;
    public final RiskDataWrapper listener;

    @Override
    public void run() {
        try {
            JSONObject jSONObject = new JSONObject();
            // The payload is a single value field: the shelf's update count kept under the
            // findtab_novel_shelf key.
            jSONObject.put("value", PreferenceManager.getDefaultSharedPreferences(AppEnvironment.getContext())
                    .getInt("findtab_novel_shelf", 0));
            // OrderJsonBuilder shapes the payload before CursorUtils combines it with the host and
            // listener. Any exception is printed and dropped.
            CursorUtils.buildOrderJson(this.host, this.listener, OrderJsonBuilder.build(jSONObject, 0));
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    public ShelfTabReporter(OrderPayload host, RiskDataWrapper listener) {
        this.host = host;
        this.listener = listener;
    }
}
