/*
 * Checks whether the device is rooted and records the outcome: each check logs its result, and a
 * positive result stores a boolean through RiskSPUtils. runInBackground starts the checks on a new
 * thread, so its caller is not blocked.
 */
package com.lanmelor;

import android.os.Build;
import android.util.Log;

import com.xx.rt_nativelib.RTNativeLib;
import com.lanlara.risk.utils.RiskLogUtils;
import com.lanlara.risk.utils.RiskSDKUtils;
import com.lanlara.risk.utils.RiskSPUtils;

/**
 * 安全检测类
 */
public abstract class SecurityChecker {

    public static final void runChecks() {
        try {
            // 1. root检测
            if (RootChecker.isRooted()) {
                RiskLogUtils.e(Base64Util.combineToString(new byte[]{}, new byte[]{}), Base64Util.combineToString(new byte[]{}, new byte[]{}));
                RiskSPUtils.getInstance().put(Base64Util.combineToString(new byte[]{}, new byte[]{}), true);
            } else {
                RiskLogUtils.e(Base64Util.combineToString(new byte[]{}, new byte[]{}), Base64Util.combineToString(new byte[]{}, new byte[]{}));
                RiskSPUtils.getInstance().put(Base64Util.combineToString(new byte[]{}, new byte[]{}), false);
            }

            // The native check runs only below SDK level 35, after RTNativeLib is initialized with
            // the context held by RiskSDKUtils. A positive code stores true, while zero or less is
            // only logged and stores nothing.
            if (android.os.Build.VERSION.SDK_INT < 35) {
                RTNativeLib.init(RiskSDKUtils.Companion.getMContext().get());
                int rootCode = RTNativeLib.crt();
                if (rootCode > 0) {
                    RiskLogUtils.e(Base64Util.combineToString(new byte[]{}, new byte[]{}), " true  " + rootCode);
                    RiskSPUtils.getInstance().put(Base64Util.combineToString(new byte[]{}, new byte[]{}), true);
                } else {
                    RiskLogUtils.e(Base64Util.combineToString(new byte[]{}, new byte[]{}), " false " + rootCode);
                }
            }
        } catch (Throwable e) {
            // Any Throwable, such as a failure to load or call the native library, is caught here
            // so it does not leave runChecks; its stack trace and message are logged instead.
            e.printStackTrace();
            Log.e(Base64Util.combineToString(new byte[]{}, new byte[]{}), "" + e.getMessage());
        }
    }

    /**
     * 在新线程中执行检测
     */
    public static void runInBackground() {
        new Thread(SecurityChecker::runChecks).start();
    }
}
