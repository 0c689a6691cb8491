/*
 * Mutable bean holding a JSON payload, a label, a text and an enabled flag, with public fields
 * alongside accessors.
 */
package com.lanmelor;

import org.json.JSONObject;

public class PayloadBean {

    public JSONObject payload;
    public String label;
    public String text;
    public boolean enabled;

    public JSONObject getPayload() {
        return payload;
    }

    public void setPayload(JSONObject payload) {
        this.payload = payload;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * text has a setter but no getter, so it can be read only through the public field.
     */
    public void setText(String text) {
        this.text = text;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
