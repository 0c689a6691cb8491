package app.message;

import org.json.JSONObject;

/**
 * The "reward_info" object of a video ad config, kept as it came; nothing reads its fields yet.
 */
public class RewardInfo {
    public final JSONObject json;

    public RewardInfo(JSONObject json) {
        this.json = json;
    }
}
