package com.lanmelor;

/** A picture banner ("banner_pic"): its image and the ad source its click opens. */
public class BannerPicAdInfo extends BaseConfig {
    public String imageUrl;
    public String adSource;
}
