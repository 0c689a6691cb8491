package com.lanmelor;

/**
 * A QQ mini program to share (ShareHelper2.shareQQMini): its fallback web address, thumbnail
 * address, title, description, mini program id and page path.
 */
public class QQMiniMedia {
    public String url;
    public String thumb;
    public String title;
    public String description;
    public String miniAppId;
    public String path;
}
