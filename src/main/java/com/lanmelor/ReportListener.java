package com.lanmelor;

/** Written from its callers. */

public class ReportListener {
    public void onReport(app.ad.model2.BookInfo arg0, com.lanmelor.AdInfo4 arg1) {
    }

}
