/*
 * Holds a day/night theme's title, content, background colors and day and night pictures, each
 * filled from its own JSON key by fromJson.
 */
package com.lanmelor;

import org.json.JSONObject;

public class ThemeStyle {
    public String content;
    public String backDayColor;
    public String contentDayColor;
    public String backNightColor;
    public String contentNightColor;
    public String dayPic;
    public String nightPic;
    public String title;
    public String titleDayColor;
    public String titleNightColor;

    public static ThemeStyle fromJson(JSONObject json) {
        // A null JSON object yields null rather than an empty style, so callers must check the
        // result.
        if (json == null) {
            return null;
        }
        ThemeStyle themeStyle = new ThemeStyle();
        // optString returns an empty string for a missing key, so absent fields become empty
        // strings rather than null.
        themeStyle.dayPic = json.optString("day_pic");
        themeStyle.nightPic = json.optString("night_pic");
        themeStyle.title = json.optString("title");
        themeStyle.titleDayColor = json.optString("title_day_color");
        themeStyle.titleNightColor = json.optString("title_night_color");
        themeStyle.content = json.optString("content");
        themeStyle.contentDayColor = json.optString("content_day_color");
        themeStyle.contentNightColor = json.optString("content_night_color");
        themeStyle.backDayColor = json.optString("back_day_color");
        themeStyle.backNightColor = json.optString("back_night_color");
        return themeStyle;
    }
}
