/*
 * Starts the reader login screen before a danmaku send when a payload exists and the network is
 * up. It then subscribes a callback to the login-success event, and that callback receives this
 * sender and the click source.
 */
package com.lanmelor;

import android.content.Intent;

import com.baidu.searchbox.story.ReaderLoginActivity;

import org.json.JSONObject;

// 弹幕发送前先拉起登录。
public final class DanmakuLoginSender {
    public final BackPressHandler backPressHandler;
    public final JSONObject payload;
    public final String content;
    public final String title;
    public final int type;
    public final int position;

    /**
     * Returns at once with no login screen and no subscription when there is no payload. With no
     * network it shows a toast and returns before anything is started.
     */
    public void loginThenSend(String clickSource, boolean isOwner) {
        if (payload == null) {
            return;
        }
        AppEnvironment.getContext();
        if (!NetworkStatus.isNetworkAvailable()) {
            ColorResolver.showMiddleToast("");
            return;
        }
        AppEnvironment.getContext();
        AdUtils.initialize();
        Intent intent = new Intent(AppEnvironment.getContext(), ReaderLoginActivity.class);
        // The intent carries request code 1006 and a fixed source label as extras for the login
        // screen.
        intent.putExtra("LOGIN_REQUEST_CODE", 1006);
        intent.putExtra("LOGIN_SOURCE", "弹幕发送场景");

        // 订阅登录成功事件，之后由回调继续发送。
        NetworkStatus.startIntentQuietly(AppEnvironment.getContext(), intent);
        // The subscription is made only on the path where the network check passed, and only after
        // the login screen is launched.
        NovelShelfUtils.register(AppFlags.syncLock, LoginSuccessEvent.class, new NullCheckCallback(this, clickSource));
    }

    /**
     * Every field is final and set only here, so the values the login callback sees are the ones
     * given at construction.
     */
    public DanmakuLoginSender(JSONObject payload, String content, String title, int type, int position, BackPressHandler backPressHandler) {
        this.payload = payload;
        this.content = content;
        this.title = title;
        this.type = type;
        this.position = position;
        this.backPressHandler = backPressHandler;
    }
}
