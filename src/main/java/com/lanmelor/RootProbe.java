package com.lanmelor;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.File;

/**
 * Root and hook-framework probes. The class names it looks for are hidden strings.
 */
public final class RootProbe {
    public static final String mapHolderClassName = StringDecoder.codec.decode(new byte[]{}, new byte[]{});
    public static final String instantiateClassName = StringDecoder.codec.decode(new byte[]{}, new byte[]{});
    public static final String staticFlagClassName = StringDecoder.codec.decode(new byte[]{}, new byte[]{});

    private RootProbe() {
    }

    /** Whether a su binary or the SuperSU app is present. */
    public static boolean checkSupersu() {
        String[] paths = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/su/bin/su", "/system/app/Superuser.apk"};
        for (String path : paths) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    /** Whether a hook framework's installer app is installed. */
    public static boolean detectByContext(Context context) {
        if (context == null) {
            return false;
        }
        String[] packages = {"de.robv.android.xposed.installer", "org.lsposed.manager", "com.saurik.substrate"};
        PackageManager pm = context.getPackageManager();
        for (String pkg : packages) {
            try {
                pm.getPackageInfo(pkg, 0);
                return true;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return false;
    }
}
