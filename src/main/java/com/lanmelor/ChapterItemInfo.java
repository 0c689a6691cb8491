package com.lanmelor;

/**
 * One catalog entry the hijack page reports (title and chapter url); AppContext serialises lists of
 * them with Gson for the reader's catalog.
 */
public class ChapterItemInfo {
    public String title;
    public String url;
}
