/*
 * Plain data holder for one ad's text, link, image, package, type and time range, with getters for
 * the image URL and the description.
 */
package com.lanmelor;

public class AdInfo2 {
    public String title;
    public String subtitle;
    public String link;
    public int type;
    public String logo;
    public String extra;
    public String packageName;
    public String imageUrl;
    public long startTime;
    public long endTime;
    public String description;

    {
        // A new instance starts with empty strings, and with -1 for type and times, instead of
        // null and 0.
        title = "";
        subtitle = "";
        link = "";
        type = -1;
        logo = "";
        extra = "";
        this.packageName = "";
        this.imageUrl = "";
        this.startTime = -1;
        this.endTime = -1;
        this.description = "";
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getDescription() {
        return description;
    }
}
