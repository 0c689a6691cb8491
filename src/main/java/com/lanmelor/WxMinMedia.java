package com.lanmelor;

/**
 * A WeChat mini program to share (ShareHelper2.shareMinProgram): its fallback web page,
 * thumbnail address, title, description, page path and the mini program's original id.
 */
public class WxMinMedia {
    public String webpageUrl;
    public String thumb;
    public String title;
    public String description;
    public String path;
    public String userName;
}
