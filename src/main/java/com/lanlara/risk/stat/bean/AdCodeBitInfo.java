/*
 * Holds eight separate lists of strings, one for each ad format that the field names give, as
 * plain get/set properties with no logic between them, so the only contract is that each getter
 * returns whatever its setter last stored.
 */
package com.lanlara.risk.stat.bean;

import java.util.List;

public class AdCodeBitInfo {
    /**
     * Every list is null until its setter runs, and setters store the caller's list reference as
     * given, so null is accepted and later changes to that list show through the matching getter.
     */
    private List<String> banner;
    private List<String> draw;
    private List<String> feed;
    private List<String> full;
    private List<String> interstitial;
    private List<String> patch;
    private List<String> splash;
    private List<String> video;

    public List<String> getBanner() {
        return banner;
    }

    public void setBanner(List<String> banner) {
        this.banner = banner;
    }

    public List<String> getDraw() {
        return draw;
    }

    public void setDraw(List<String> darw) {
        this.draw = darw;
    }

    public List<String> getFeed() {
        return feed;
    }

    public void setFeed(List<String> feed) {
        this.feed = feed;
    }

    public List<String> getFull() {
        return full;
    }

    public void setFull(List<String> full) {
        this.full = full;
    }

    public List<String> getInterstitial() {
        return interstitial;
    }

    public void setInterstitial(List<String> interstitial) {
        this.interstitial = interstitial;
    }

    public List<String> getPatch() {
        return patch;
    }

    public void setPatch(List<String> patch) {
        this.patch = patch;
    }

    public List<String> getSplash() {
        return splash;
    }

    public void setSplash(List<String> splash) {
        this.splash = splash;
    }

    public List<String> getVideo() {
        return video;
    }

    public void setVideo(List<String> video) {
        this.video = video;
    }
}
