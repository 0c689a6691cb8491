/* Stand-in for the ad aggregation SDK these ad plugins run in (outside code no registry serves): its own-ad data beans, called members only. */
package com.lanmelor.infos;

/** An ad's texts, its price, and its shake settings (shake 1 turns shake-to-click on; shakeGrade is the threshold). */
public class AdBaseInfoDTO {
    public String adTitle;
    public String adDescription;
    public String adActionDescription;
    public String appName;
    public String appVersion;
    public String corporationName;
    public int price;
    public int shake;
    public int shakeGrade;

    public String getAdTitle() {
        return adTitle;
    }

    public String getAdDescription() {
        return adDescription;
    }

    public String getAdActionDescription() {
        return adActionDescription;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getCorporationName() {
        return corporationName;
    }

    public int getPrice() {
        return price;
    }

    public int getShake() {
        return shake;
    }

    public int getShakeGrade() {
        return shakeGrade;
    }
}
