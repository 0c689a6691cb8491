package com.lanmelor;

import com.baidu.searchbox.novel.view.activity.NovelDownloadListActivity;

/**
 * The download list hears a login: it marks the user logged in and reloads its chapters.
 */
public class LoginEventHandler implements Callback3 {
    public final NovelDownloadListActivity activity;

    public LoginEventHandler(NovelDownloadListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(Object event) {
        activity.onConnectivityChanged();
    }
}
