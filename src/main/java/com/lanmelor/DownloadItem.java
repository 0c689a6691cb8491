package com.lanmelor;

import java.util.ArrayList;

/**
 * One book's page of the download list: its chapters, split into groups of pageSize, and how the
 * book is sold (state 1 buys the whole book, payType 1 is a VIP book, pageType 1 a free page).
 */
public class DownloadItem {
    public ArrayList<ChapterInfo> books;
    public int pageSize;
    public int pageType;
    public int state;
    public int payType;
    public boolean locked;
    public String explainScheme;
    /** The tip and banner shown above the list; vipFlag and payFlag 1 mark a VIP and a paid book. */
    public String tip;
    public String bannerText;
    public int vipFlag;
    public int payFlag;
}
