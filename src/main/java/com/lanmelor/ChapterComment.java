package com.lanmelor;

/** The chapter comment entry of a comments reply: count, text and the comment list url. */
public class ChapterComment {
    public int commentCount;
    public String text;
    public String listUrl;
}
