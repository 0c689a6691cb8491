package com.lanmelor;

import android.content.Context;

/**
 * Both init overloads return immediately without using their arguments.
 */
public final class ContextInitializer2 implements InitCallback {

    @Override
    public void init(String configKey, String configValue) {
    }

    @Override
    public void init(Context context) {
    }
}
