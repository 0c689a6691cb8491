package com.lanmelor;

/**
 * A video to share (ShareHelper2.shareVideo): its address, title, thumbnail address and
 * description.
 */
public class VideoMedia {
    public String url;
    public String title;
    public String thumb;
    public String description;
}
