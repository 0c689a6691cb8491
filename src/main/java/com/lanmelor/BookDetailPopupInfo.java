package com.lanmelor;

/** Written from its callers. */

public class BookDetailPopupInfo extends com.lanmelor.BookDetailInfo {
    public com.lanmelor.MetadataRecord shelfRecord;
    public Object fromAction;
    public com.lanmelor.BookDetailPopupInfo.PopupRecord popupRecord;
    public com.lanmelor.BookDetailPopupInfo.DetailRecord detailRecord;
    public static class DetailRecord extends com.lanmelor.MetadataRecord {
    }

    public static class PopupRecord extends com.lanmelor.MetadataRecord {
    }

}
