package com.lanmelor;

/** Written from its callers. */

public class BookDetailPopupInfo {
    public boolean popupRecord;
    public com.lanmelor.MetadataRecord shelfRecord;
    public boolean detailRecord;
    public Object fromAction;
}
