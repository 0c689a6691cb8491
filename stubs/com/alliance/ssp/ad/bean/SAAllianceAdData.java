/* Stand-in for the Alliance (YouTui) ad SDK beans (no registry serves it): the ad data its internals read. */
package com.alliance.ssp.ad.bean;

public class SAAllianceAdData {
    public Material material;
    public int restype;
    public String crequestid;
    public String price;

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
}
