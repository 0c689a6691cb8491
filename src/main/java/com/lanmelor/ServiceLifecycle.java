/*
 * Declares bind, start-command and destroy hooks shaped like those of an Android Service.
 */
package com.lanmelor;

import android.content.Intent;
import android.os.IBinder;

public interface ServiceLifecycle {
    IBinder onBind(Intent intent);
    void onStartCommand(Intent intent, int flags, int startId);
    void onDestroy();
}
