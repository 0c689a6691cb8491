package novel.novel.reader.data.model;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Stand-in for the reader's reward-ad data model: what a rewarded video grants (type "time" or
 * "chapter", its value) and the text shown for it. Passed to the reward success dialog.
 */
public class AdRewardInfo implements Serializable {
    public String type;
    public String value;
    public String text;

    public AdRewardInfo() {
    }

    public AdRewardInfo(JSONObject json) {
        if (json != null) {
            type = json.optString("type");
            value = json.optString("value");
            text = json.optString("text");
        }
    }
}
