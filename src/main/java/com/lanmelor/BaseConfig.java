package com.lanmelor;

public abstract class BaseConfig {
    /**
     * Limits default to Integer.MAX_VALUE, although the fields are long.
     */
    public long maxDuration = Integer.MAX_VALUE;
    public long maxCount = Integer.MAX_VALUE;
    public String title, description, tag;

    public long timestamp;
    public boolean selected;
    /** Which banner this config is: afd, banner_pic, banner_baidu or banner_pic_text. */
    public String bannerType;

    public AppLaunchAction launchAction;
}
