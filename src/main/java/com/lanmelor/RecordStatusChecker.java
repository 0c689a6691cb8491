package com.lanmelor;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The reader's step records ("record_status_check_message"): a module's step with its code, name
 * and info, e.g. {"module":"tts","code":"0","step":"1","step_name":"check tts libs","info":...},
 * handed on as a step report.
 */
public final class RecordStatusChecker {
    private static final RecordStatusChecker INSTANCE = new RecordStatusChecker();

    public static RecordStatusChecker getInstance() {
        return INSTANCE;
    }

    /** Reports the record in json; an empty or unreadable one is dropped. */
    public void check(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            JSONObject record = new JSONObject(json);
            ReaderStatsLogger.reportStep(record.optString("module"), record.optString("code"),
                    record.optString("step"), record.optString("step_name"), record.optString("info"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void report(String module, String code, String step, String stepName, JSONObject info) {
        ReaderStatsLogger.reportStep(module, code, step, stepName, info != null ? info.toString() : "");
    }
}
