/*
 * Exposes device, app key, version, user and session ids plus the application context as an
 * environment provider.
 */
package com.lanmelor;

import android.app.Application;

public interface AppEnvironment2 extends EnvironmentRegistry.Provider {
    String getDeviceId();

    String getAppKey();

    String getAppVersion();

    String getUserId();

    Application getApplicationContext();

    String getSessionId();
}
