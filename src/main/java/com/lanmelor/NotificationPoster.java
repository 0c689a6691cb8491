/*
 * Posts a notification through the Downloader singleton; when it is not connected, binds its
 * service first and posts from the callback.
 */
package com.lanmelor;

import android.app.Notification;

public class NotificationPoster {
    public boolean postNotification(final int id, final Notification notification) {
        if (Downloader.getInstance().isConnected()) {
            Downloader.getInstance().post(id, notification);
            return true;
        } else {
            Downloader.getInstance().bindService(new Runnable() {
                @Override
                public void run() {
                    Downloader.getInstance().post(id, notification);
                }
            });
            // Returning false means the post was deferred until binding, not that it failed.
            return false;
        }
    }
}
