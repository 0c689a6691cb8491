package com.lanmelor;

import android.app.Activity;
import android.content.Intent;

/**
 * What the host app wants told about the light browser: each intent it handles and its creation.
 * Every hook does nothing unless a host overrides it.
 */
public interface RuntimeHooks {
    default void onIntent(Activity activity, Intent intent) {
    }

    default void onBrowserCreated() {
    }
}
