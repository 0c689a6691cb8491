/*
 * Records a report's content as an analytics event. run() wraps the content in a JSON object under
 * the key "content" and passes it, with the time at which run() executes and the category, to
 * AnalyticsTracker. If building the JSON fails, the raw content is recorded instead.
 */
package com.lanmelor;

import org.json.JSONException;
import org.json.JSONObject;

import app.novel.core.business.tts.reward.data.TtsJiliData;

public final class JsonContentPostTask implements Runnable {
    public final TtsJiliData report;
    public final String category;

    public JsonContentPostTask(TtsJiliData report, String category) {
        this.report = report;
        this.category = category;
    }

    @Override // java.lang.Runnable
    public void run() {
        AnalyticsTracker instance = AnalyticsTracker.getInstance();
        long currentTimeMillis = System.currentTimeMillis();
        String limitedContent = this.report.content;
        try {
            JSONObject jSONObject = new JSONObject();
            // A null content gives "{}", since JSONObject.put with a null value removes the key.
            jSONObject.put("content", limitedContent);
            limitedContent = jSONObject.toString();
        } catch (JSONException e) {
            LogUtil.dumpStackTrace(e.toString());
        }
        instance.recordEvent(currentTimeMillis, null, limitedContent, this.category);
    }
}
