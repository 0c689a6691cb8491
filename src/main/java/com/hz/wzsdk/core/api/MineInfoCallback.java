/*
 * Turns the fetched user profile into the last step of SDK initialisation. A null profile or a
 * failed fetch clears WZSDK.isInitSuccess and reports a failure. Otherwise the task's open flags
 * decide between WeChat binding, phone binding or finishing at once.
 */
package com.hz.wzsdk.core.api;

import android.text.TextUtils;

import com.hz.wzsdk.core.entity.MineInfo;
import com.lanmelor.HzLogger;
import com.lanmelor.UserInfoManager;

public class MineInfoCallback implements UserInfoManager.UserInfoCallback {
    public final MineInfoTask task;

    public MineInfoCallback(MineInfoTask task) {

        this.task = task;
    }

    public void onFail(String eror) {
        HzLogger.error2("WZSDK初始化", "mineInfo failed");
        WZSDK.isInitSuccess = false;
        task.listener.onFail("获取用户数据失败");
    }

    public void onUserInfo(MineInfo mineInfo) {
        if (mineInfo != null) {
            HzLogger.error2("WZSDK初始化", "mineInfo success");
            // An unbound WeChat account with weixinOpen 1 is handled first. A real mobile
            // (non-empty and not "0") goes straight to WeChat binding; otherwise phone binding
            // runs first with checkWxBind true, so that WeChat binding can follow it.
            if (mineInfo.getWxBind() != 1 && task.weixinOpen == 1) {
                if (!TextUtils.isEmpty(mineInfo.getMobile()) && !"0".equals(mineInfo.getMobile())) {
                    WZSDK.bindWx(task.listener);
                } else {
                    WZSDK.bindPhone(task.listener, true);
                }
            } else if ((TextUtils.isEmpty(mineInfo.getMobile()) || "0".equals(mineInfo.getMobile())) && task.mobileOpen == 1) {
                WZSDK.bindPhone(task.listener, false);
            } else {
                WZSDK.isInitSuccess = true;
                task.listener.onSuccess();
            }
        } else {
            HzLogger.error2("WZSDK初始化", "mineInfo failed");
            WZSDK.isInitSuccess = false;
            task.listener.onFail("获取用户数据失败");
        }

    }
}
