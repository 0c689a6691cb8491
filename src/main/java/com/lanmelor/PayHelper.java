package com.lanmelor;

/** Written from its callers. */

public class PayHelper {
    public void pay(android.app.Activity arg0, org.json.JSONObject arg1, com.lanmelor.PayResultHandler arg2) {
    }

}
