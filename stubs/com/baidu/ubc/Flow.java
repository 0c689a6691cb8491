package com.baidu.ubc;

import java.util.Map;

import org.json.JSONObject;

/**
 * Stand-in for a flow of Baidu's UBC statistics SDK (a timed event): it keeps the value and slots
 * it is given and whether it has ended; nothing is sent anywhere.
 */
public class Flow {
    public String value;
    public long startTime = System.currentTimeMillis();
    public long duration;
    public boolean ended;

    public void setValue(String value) {
        this.value = value;
    }

    public void setValue(Map<String, String> values) {
        this.value = values == null ? null : new JSONObject(values).toString();
    }

    /** Sets the value and records the time elapsed since the flow began. */
    public void setValueWithDuration(String value) {
        this.value = value;
        this.duration = System.currentTimeMillis() - startTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void startSlot(String slot, JSONObject extra) {
    }

    public void endSlot(String slot) {
    }

    public void end() {
        ended = true;
    }
}
