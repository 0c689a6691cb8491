package com.lanmelor;

/**
 * The download popup of a vertical video ad (Host.bindAd): the card's name (title), image,
 * publish time, doc id and channel, and the ad slot. It is the popup's download config.
 */
public class PopupInfo extends DownloadConfig {
    public String imageUrl;
    public String publishTime;
    public String docId;
    public String channel;
    public String slotId;
}
