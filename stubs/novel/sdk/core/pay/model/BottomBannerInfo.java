package novel.sdk.core.pay.model;

import org.json.JSONObject;

/**
 * Stand-in for the pay SDK's bottom banner model: parsed from the buy info's bottom_data JSON,
 * only the fields the pay preview reads.
 */
public class BottomBannerInfo {
    public String type;
    public String text;
    public String link;
    public String dayImage;
    public String nightImage;

    public BottomBannerInfo(String json) {
        try {
            JSONObject obj = new JSONObject(json);
            type = obj.optString("type");
            text = obj.optString("text");
            link = obj.optString("link");
            dayImage = obj.optString("day_image");
            nightImage = obj.optString("night_image");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
