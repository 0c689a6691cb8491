package com.lanmelor;

import java.io.Serializable;

/**
 * An ad item's "banner": the video banner shown with a video ad (title, picture, text, icon,
 * style and the video it plays) and where it leads. MaterialBundle copies it into the feed card's
 * video info. Keys are camelCase like FeedCard.VideoInfo's.
 */
public class AdRawBanner implements Serializable {
    @JsonField("bannerTitle")
    public String bannerTitle;
    @JsonField("bannerImage")
    public String bannerImage;
    @JsonField("bannerDesc")
    public String bannerDesc;
    @JsonField("bannerLawContent")
    public String bannerLawContent;
    @JsonField("bannerShareUrl")
    public String bannerShareUrl;
    @JsonField("bannerIcon")
    public String bannerIcon;
    @JsonField("bannerStyle")
    public String bannerStyle;
    @JsonField("videoUrl")
    public String videoUrl;
    /** Seconds. */
    @JsonField("duration")
    public int duration;
    @JsonField("extraType")
    public String extraType;
    @JsonField("extraInfo")
    public String extraInfo;
    @JsonField("pageUrl")
    public String pageUrl;
    @JsonField("vid")
    public String vid;
    @JsonField("packageName")
    public String packageName;
    @JsonField("videoCmd")
    public String videoCmd;
    @JsonField("landingUrl")
    public String landingUrl;
}
