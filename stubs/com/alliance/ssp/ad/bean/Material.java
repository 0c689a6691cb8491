/* Stand-in for the Alliance (YouTui) ad SDK beans (no registry serves it): the ad data its internals read. */
package com.alliance.ssp.ad.bean;

import java.util.ArrayList;
import java.util.List;

public class Material {
    public String apkname;
    public List<String> imgurl = new ArrayList<>();
    public String videourl;
    public String desc;
    public String tempid;
    public int ldptype;
    public int duration;

    public String getApkname() {
        return apkname;
    }

    public List<String> getImgurl() {
        return imgurl;
    }

    public String getVideourl() {
        return videourl;
    }

    public String getDesc() {
        return desc;
    }

    public String getTempid() {
        return tempid;
    }

    public int getLdptype() {
        return ldptype;
    }

    public int getDuration() {
        return duration;
    }
}
