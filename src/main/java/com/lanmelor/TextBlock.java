package com.lanmelor;

import org.json.JSONObject;

/**
 * What a ugeno action hands to its listener when it fires: one paragraph per step the action's
 * template lists, with the data the template was bound to.
 */
public class TextBlock {

    public static class Paragraph {
        /** One step of the action, as the template writes it. */
        public JSONObject step;
        /** The data the template was bound to; may be null. */
        public JSONObject data;

        public Paragraph(JSONObject step, JSONObject data) {
            this.step = step;
            this.data = data;
        }
    }
}
