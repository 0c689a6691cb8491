/*
 * Runnable that parses a JSON parameter string when run, starts playback on the held HostContext
 * at the "index" value, then reports the start. Both calls happen in that order, and only if
 * parsing succeeds.
 */
package com.lanmelor;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayStartTask implements Runnable {
    public final HostContext target;
    public final String paramsJson;

    public PlayStartTask(HostContext target, String paramsJson) {
        this.target = target;
        this.paramsJson = paramsJson;
    }

    @Override
    public void run() {
        try {
            JSONObject params = new JSONObject(paramsJson);
            params.put("playReason", "NEW_BEGINNING");
            // optInt gives 0 when "index" is absent or not numeric.
            HostContext.startPlayback(target, params.optInt("index"));
            HostContext.notifyPlayStarted(target);
        } catch (JSONException e) {
            // malformed params: nothing is started
        }
    }
}
