package com.lanmelor;

import org.json.JSONObject;

/**
 * The danmu a reader is about to send from the send dialog: the book info it was opened for, the
 * book (gid) and chapter (cid), and the text range (si..ei) the danmu is attached to.
 */
public class DanmuLoginSender {
    public final JSONObject bookInfo;
    public final String gid;
    public final String cid;
    public final int startIndex;
    public final int endIndex;
    public final BackPressHandler dialog;

    public DanmuLoginSender(JSONObject bookInfo, String gid, String cid, int startIndex, int endIndex, BackPressHandler dialog) {
        this.bookInfo = bookInfo;
        this.gid = gid;
        this.cid = cid;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.dialog = dialog;
    }
}
