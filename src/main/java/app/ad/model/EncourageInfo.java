/*
 * Holds an ad's download count, comment count and score, read from a JSONObject with each
 * defaulting to zero; text and icon are not set here.
 */
package app.ad.model;

import android.text.TextUtils;

import com.lanmelor.LogUtil;

import java.io.Serializable;

import org.json.JSONObject;

public class EncourageInfo implements Serializable {
    public int downloads = 0;
    public int comments = 0;
    public float score = 0f;
    /** The reward line shown with the ad and its icon. */
    public String text;
    public String icon;

    public EncourageInfo(JSONObject encourageInfo) {
        if (encourageInfo == null) {
            return;
        }
        try {
            downloads = encourageInfo.optInt("downloads");
            comments = encourageInfo.optInt("comments");
            // A score such as "4.5" becomes 4.5f; an empty or "null" string falls back to optInt,
            // giving 0, and a non-numeric string makes Float.valueOf throw, leaving score at 0.
            String scoreStr = encourageInfo.optString("score");
            if (!TextUtils.isEmpty(scoreStr) && !scoreStr.toLowerCase().equals("null")) {
                score = Float.valueOf(encourageInfo.optString("score"));
            } else {
                score = encourageInfo.optInt("score");
            }
        } catch (Exception e) {
            LogUtil.logException(e);
        }
    }
}
