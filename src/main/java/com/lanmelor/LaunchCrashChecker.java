/*
 * Decides whether a launch may go ahead, from two flags, the last recorded crash time and the
 * state of the crash module.
 */
package com.lanmelor;

public class LaunchCrashChecker {
    public static boolean isLaunchAllowed(long currentTime) {
        // Flag 2 is checked first, so it wins even when flag 1024 is also set.
        if (ValueUtils.isEnabledFlag(2)) {
            return true;
        }
        if (ValueUtils.isEnabledFlag(1024)) {
            return false;
        }
        // A recorded crash that lies further back than the configured interval
        if (CrashConfig.getLastCrashTime() != -1) {
            long interval = currentTime - CrashConfig.getLastCrashTime();

            if (interval > CrashInit.getConfigManager().getLaunchCrashInterval()) {
                return false;
            }
        }

        // Allowed only if the crash module isn't initialized or reports a nonzero error code.
        return !CrashInit.isInitialized() || CrashInit.getErrorCode() != 0;
    }
}
