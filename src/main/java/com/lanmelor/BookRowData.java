package com.lanmelor;

/** Written from its callers. */

public class BookRowData extends com.lanmelor.ShiftPageAdapter {
    public static void setLoadingView(com.lanmelor.BookRowData arg0, java.lang.Object arg1) {
    }

}
