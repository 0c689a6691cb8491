package com.lanmelor;

/** Written from its callers. */

public class TimedEntryBase extends com.lanmelor.BookShelfItemInfo {
    public CharSequence bookName;
}
