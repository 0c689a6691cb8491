package com.umeng.commonsdk.listener;

/**
 * Stand-in for the Umeng SDK's OAID callback (the Umeng SDK is not served by any registry).
 */
public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}
