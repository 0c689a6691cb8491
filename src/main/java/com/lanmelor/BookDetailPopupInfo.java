package com.lanmelor;

/** Written from its callers. */

public class BookDetailPopupInfo extends com.lanmelor.BookDetailInfo {
}
