package com.lanmelor;

import android.content.Context;

/**
 * The no-op InitCallback: both callbacks return immediately without using their arguments.
 */
public final class ContextInitializer2 implements InitCallback {

    @Override
    public void onEvent(String configKey, String configValue) {
    }

    @Override
    public void onSchemeNotSupported(Context context) {
    }
}
