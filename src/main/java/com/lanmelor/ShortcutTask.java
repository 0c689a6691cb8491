package com.lanmelor;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.os.Build;

/**
 * Puts a shortcut with the given name, icon and launch intent on the home screen
 * (Analytics.addShortcutToDesktop queues it): through the launcher's pin request where the system
 * has one, else through the launcher's install-shortcut broadcast.
 */
public class ShortcutTask implements Runnable {
    public final Context context;
    public final String name;
    public final Bitmap icon;
    public final Intent launchIntent;

    public ShortcutTask(Context context, String name, Bitmap icon, Intent launchIntent) {
        this.context = context;
        this.name = name;
        this.icon = icon;
        this.launchIntent = launchIntent;
    }

    @Override
    public void run() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ShortcutManager manager = context.getSystemService(ShortcutManager.class);
            if (manager != null && manager.isRequestPinShortcutSupported()) {
                ShortcutInfo info = new ShortcutInfo.Builder(context, name)
                        .setShortLabel(name)
                        .setIcon(Icon.createWithBitmap(icon))
                        .setIntent(launchIntent)
                        .build();
                manager.requestPinShortcut(info, null);
            }
            return;
        }
        Intent install = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
        install.putExtra(Intent.EXTRA_SHORTCUT_NAME, name);
        install.putExtra(Intent.EXTRA_SHORTCUT_ICON, icon);
        install.putExtra(Intent.EXTRA_SHORTCUT_INTENT, launchIntent);
        context.sendBroadcast(install);
    }
}
