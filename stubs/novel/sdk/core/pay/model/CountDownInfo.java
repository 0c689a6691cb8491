package novel.sdk.core.pay.model;

import org.json.JSONObject;

/**
 * Stand-in for the pay SDK's countdown offer model: parsed from the buy info's countdown JSON,
 * only the fields the pay preview reads (endTime in epoch seconds).
 */
public class CountDownInfo {
    public String buyMoreTip;
    public long endTime;
    public String extra;

    public CountDownInfo(String json) {
        try {
            JSONObject obj = new JSONObject(json);
            buyMoreTip = obj.optString("buy_more_tip");
            endTime = obj.optLong("end_time");
            extra = obj.optString("extra");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
