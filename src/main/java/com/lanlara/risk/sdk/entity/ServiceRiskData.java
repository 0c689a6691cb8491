/*
 * Models a risk configuration as a bean. It holds a uuid, a tip word and a relieve time as plain
 * strings, three Integer ban switches, and one AdLimitDTO for each of eight ad slots: full, video,
 * interstitial, feed, banner, splash, draw and patch. Every field starts with a non-null default,
 * so a freshly built object can be read without null checks.
 */
package com.lanlara.risk.sdk.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 风控配置类
 */
public class ServiceRiskData {
    /**
     * relieveTime is kept as a string, and nothing here parses it as a time.
     */
    private String uuid = "";
    private String tipWord = "";
    private String relieveTime = "";
    /**
     * Each slot gets its own AdLimitDTO instance, so changing one slot's limit list does not
     * affect another. The getters return that live instance, so mutating getFull().getLimit()
     * changes this configuration directly.
     */
    private AdLimitDTO full = new AdLimitDTO();
    private AdLimitDTO video = new AdLimitDTO();
    private AdLimitDTO interstitial = new AdLimitDTO();
    private AdLimitDTO feed = new AdLimitDTO();
    private AdLimitDTO banner = new AdLimitDTO();
    private AdLimitDTO splash = new AdLimitDTO();
    private AdLimitDTO draw = new AdLimitDTO();
    private AdLimitDTO patch = new AdLimitDTO();
    /**
     * The setters for these switches and for the ad slots accept null, which replaces the non-null
     * default. A later unboxing, or a method call on a null slot, would then throw
     * NullPointerException.
     */
    private Integer banMaWd = 0;
    private Integer banCmWd = 0;
    private Integer banLogin = 0;

    public Integer getBanCmWd() {
        return banCmWd;
    }

    public Integer getBanLogin() {
        return banLogin;
    }

    public Integer getBanMaWd() {
        return banMaWd;
    }

    public AdLimitDTO getBanner() {
        return banner;
    }

    public AdLimitDTO getDraw() {
        return draw;
    }

    public AdLimitDTO getFeed() {
        return feed;
    }

    public AdLimitDTO getFull() {
        return full;
    }

    public AdLimitDTO getInterstitial() {
        return interstitial;
    }

    public AdLimitDTO getPatch() {
        return patch;
    }

    public String getRelieveTime() {
        return relieveTime;
    }

    public AdLimitDTO getSplash() {
        return splash;
    }

    public String getTipWord() {
        return tipWord;
    }

    public String getUuid() {
        return uuid;
    }

    public AdLimitDTO getVideo() {
        return video;
    }

    public void setBanCmWd(Integer banCmWd) {
        this.banCmWd = banCmWd;
    }

    public void setBanLogin(Integer banLogin) {
        this.banLogin = banLogin;
    }

    public void setBanMaWd(Integer banMaWd) {
        this.banMaWd = banMaWd;
    }

    public void setBanner(AdLimitDTO banner) {
        this.banner = banner;
    }

    public void setDraw(AdLimitDTO draw) {
        this.draw = draw;
    }

    public void setFeed(AdLimitDTO feed) {
        this.feed = feed;
    }

    public void setFull(AdLimitDTO full) {
        this.full = full;
    }

    public void setInterstitial(AdLimitDTO interstitial) {
        this.interstitial = interstitial;
    }

    public void setPatch(AdLimitDTO patch) {
        this.patch = patch;
    }

    public void setRelieveTime(String relieveTime) {
        this.relieveTime = relieveTime;
    }

    public void setSplash(AdLimitDTO splash) {
        this.splash = splash;
    }

    public void setTipWord(String tipWord) {
        this.tipWord = tipWord;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setVideo(AdLimitDTO video) {
        this.video = video;
    }

    /**
     * Holds the ad limits for one slot: a group string, a list of limit entries and an int
     * limitAll that defaults to 0. The list starts as an empty ArrayList, and setLimit swaps in
     * the caller's list reference as given.
     */
    public static class AdLimitDTO {
        private String adGroup = "";
        private List<String> limit = new ArrayList<>();
        private int limitAll = 0;

        public String getAdGroup() {
            return adGroup;
        }

        public List<String> getLimit() {
            return limit;
        }

        public int getLimitAll() {
            return limitAll;
        }

        public void setAdGroup(String adGroup) {
            this.adGroup = adGroup;
        }

        public void setLimit(List<String> limit) {
            this.limit = limit;
        }

        public void setLimitAll(int limitAll) {
            this.limitAll = limitAll;
        }
    }
}
