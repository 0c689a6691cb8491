/* Stand-in for the Alliance (YouTui) ad SDK beans (no registry serves it): the ad data its internals read. */
package com.alliance.ssp.ad.bean;

public class SAAllianceAdData {
    public Material material;
    public int restype;
    public String crequestid;
    public String price;
    /** The six-element links a download ad shows: app intro, permissions, privacy policy. */
    public String appIntro;
    public String permissionUrl;
    public String privacyUrl;

    public Material getMaterial() {
        return material;
    }

    public int getRestype() {
        return restype;
    }

    public String getCrequestid() {
        return crequestid;
    }

    public String getPrice() {
        return price;
    }

    public String getAppIntro() {
        return appIntro;
    }

    public String getPermissionUrl() {
        return permissionUrl;
    }

    public String getPrivacyUrl() {
        return privacyUrl;
    }
}
