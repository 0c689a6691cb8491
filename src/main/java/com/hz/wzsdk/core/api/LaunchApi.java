package com.hz.wzsdk.core.api;

import android.content.Context;

import com.hz.wzsdk.core.bll.quick.QuickManager;

/**
 * Opens the SDK's pages from outside the SDK by name.
 */
public class LaunchApi {
    private static final LaunchApi INSTANCE = new LaunchApi();

    /** The pages that can be opened; each name is the page's quick-action key. */
    public enum LaunchEnum {
        WITHDRAWAL, SETTING, MINE, LOOK_AROUND, JW_HOME
    }

    public static LaunchApi getInstance() {
        return INSTANCE;
    }

    public void startWz(Context context, LaunchEnum page) {
        QuickManager.INSTANCE.startWithAndroid(context, page.name());
    }
}
