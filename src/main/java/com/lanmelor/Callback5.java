package com.lanmelor;

/** Written from its callers. */

public class Callback5 {
    public void start(app.ad.model2.BookInfo arg0, com.lanmelor.AdConfig4 arg1, com.lanmelor.AdInfo4 arg2, boolean arg3) {
    }

    public int resultCode;
    public Object[] args;
    public Callback5(com.lanmelor.ResultCallback23 arg0) {
    }

}
