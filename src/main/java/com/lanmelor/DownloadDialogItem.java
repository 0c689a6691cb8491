package com.lanmelor;

/**
 * A line of the offline-download dialog: its text and its kind.
 */
public class DownloadDialogItem {
    public final String text;
    public final int type;

    public DownloadDialogItem(String text, int type) {
        this.text = text;
        this.type = type;
    }
}
