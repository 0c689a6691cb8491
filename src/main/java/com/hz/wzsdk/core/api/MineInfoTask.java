/*
 * Carries the init listener and the mobile and WeChat open flags to the thread it is posted on.
 * There, run requests the user profile and passes the result to a MineInfoCallback that reads this
 * task's fields.
 */
package com.hz.wzsdk.core.api;

import com.lanmelor.UserInfoManager;

public class MineInfoTask implements Runnable {
    public final int weixinOpen;
    public final WZSDK.IWZSDKInitListener listener;
    public final int mobileOpen;

    public MineInfoTask(int weixinOpen, WZSDK.IWZSDKInitListener listener, int mobileOpen) {
        this.weixinOpen = weixinOpen;
        this.listener = listener;
        this.mobileOpen = mobileOpen;
    }

    public void run() {
        UserInfoManager.getInstance().getUserInfo(new MineInfoCallback(this));
    }
}
