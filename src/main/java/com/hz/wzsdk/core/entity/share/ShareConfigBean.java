package com.hz.wzsdk.core.entity.share;

/**
 * Data the server sends (or the app sends it), read and written by Gson by field name.
 */
public class ShareConfigBean {
    private String shareUrl;
    private String iconPath;
    private String shareAppName;
    private float returnUserReward;
    private String title;
    private String desc;
    private String imgPath;

    public String getShareUrl() {
        return shareUrl;
    }

    public String getIconPath() {
        return iconPath;
    }

    public String getShareAppName() {
        return shareAppName;
    }

    public float getReturnUserReward() {
        return returnUserReward;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
