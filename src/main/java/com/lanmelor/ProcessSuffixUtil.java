package com.lanmelor;

import android.content.Context;

/**
 * Resolves a suffix derived from the current process name.
 */
public class ProcessSuffixUtil {
    public static String processName;

    /**
     * Process name with the package name shortened to "p" and ':' and '.' replaced by '_'.
     */
    public static String getProcessSuffix(Context context) {
        if (processName == null) {
            // The package name is replaced before dots become underscores. For example
            // "com.x:push" with package "com.x" becomes "p_push".
            processName = ProcessNameResolver.getProcessName(context)
                    .replace(context.getPackageName(), "p")
                    .replace(":", "_");
            processName = processName.replace(".", "_");
        }
        return processName;
    }
}
