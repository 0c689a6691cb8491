/*
 * Initializes an SDK with the Application, an app id and a config string.
 */
package com.lanmelor;

import android.app.Application;

public interface SdkInitializer2 {
    void init(Application application, String appId, String config);
}
