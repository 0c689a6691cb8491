/*
 * Holds one ad entry as public fields, each bound by @JsonField to the JSON key named on it. It
 * has no methods, so all behaviour lies with the code that reads or fills these fields.
 */
package com.lanmelor;

import app.ad.model.AdResponse;
import app.ad.model.EncourageInfo;

import java.util.List;

public class AdItem {

    /** 广告id * */
    @JsonField("id")
    public String itemId;

    /** 深度链接跳转信息 * */
    @JsonField("deeplink_info")
    public AppInfo3 deeplinkInfo;

    /**
     * 广告玩法类型
     */
    @JsonField("invokeable")
    public int invokeable;

    /** 广告中视频的信息 * */
    @JsonField("videoInfo")
    public FeedCard.VideoInfo videoInfo;

    /** 广告中按钮的相关信息 * */
    @JsonField("operate")
    public AdResponse.DownloadInfo operate;

    /** 激励信息 * */
    @JsonField("encourage_info")
    public EncourageInfo encourageInfo;

    /** 广告监控链接 */
    @JsonField("ad_monitor_url")
    public List<AdResponse.MonitorUrl> adMonitorUrls;

    /**
     * Bound to the "video" key, separate from videoInfo, which reads "videoInfo".
     */
    @JsonField("video")
    public AdResponse.VideoInfo video;

    @JsonField("ad_common")
    public AdResponse.AdCommon adCommon;

    /** 视频广告的横幅信息 * */
    @JsonField("banner")
    public AdRawBanner banner;
}
