package app.message;

import org.json.JSONObject;

/**
 * The "reward_info" object of a video ad config, kept as it came, with the reward's kind ("time"
 * in seconds or "chapter" count) and amount that the reward dialog shows.
 */
public class RewardInfo {
    public final JSONObject json;
    public String type;
    public String value;

    public RewardInfo(JSONObject json) {
        this.json = json;
        if (json != null) {
            this.type = json.optString("type");
            this.value = json.optString("value");
        }
    }
}
