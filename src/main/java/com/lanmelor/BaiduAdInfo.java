package com.lanmelor;

/** A Baidu union banner ("banner_baidu"): its image and its ad source. */
public class BaiduAdInfo extends BaseConfig {
    public String imageUrl;
    public String adSource;
}
