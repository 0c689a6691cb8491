package com.lanmelor;

import com.baidu.searchbox.reader.litereader.view.LiteReaderActivity;

/** Holds the reader activity for the callbacks built on it. Written from its callers. */

public class ActivityHolder {
    public LiteReaderActivity activity;
}
