/*
 * Reads the total shared-clean, private-clean and swappable-PSS figures from a Debug.MemoryInfo
 * through one static strategy object. The base MemoryInfoImpl returns -1 for each, while
 * Api19MemoryInfoImpl calls the matching MemoryInfo getters; impl is always the API 19 variant,
 * with no runtime SDK check.
 */
package com.lanmelor;

import android.annotation.TargetApi;
import android.os.Debug;

public class MemoryInfoCompat {
    public static int getTotalSharedClean(Debug.MemoryInfo memoryInfo) {
        return impl.getTotalSharedClean(memoryInfo);
    }

    public static int getTotalPrivateClean(Debug.MemoryInfo memoryInfo) {
        return impl.getTotalPrivateClean(memoryInfo);
    }

    public static int getTotalSwappablePss(Debug.MemoryInfo memoryInfo) {
        return impl.getTotalSwappablePss(memoryInfo);
    }

    public static final MemoryInfoImpl impl = new Api19MemoryInfoImpl();


    public static class MemoryInfoImpl {
        public int getTotalSharedClean(Debug.MemoryInfo memoryInfo) {
            // -1 is a value no real memory total can take, so callers can tell this fallback
            // apart.
            return -1;
        }

        public int getTotalPrivateClean(Debug.MemoryInfo memoryInfo) {
            return -1;
        }

        public int getTotalSwappablePss(Debug.MemoryInfo memoryInfo) {
            return -1;
        }
    }

    @TargetApi(19)
    public static class Api19MemoryInfoImpl extends MemoryInfoImpl {
        @Override
        public int getTotalSharedClean(Debug.MemoryInfo memoryInfo) {
            // These Debug.MemoryInfo totals are in kilobytes.
            return memoryInfo.getTotalSharedClean();
        }

        @Override
        public int getTotalPrivateClean(Debug.MemoryInfo memoryInfo) {
            return memoryInfo.getTotalPrivateClean();
        }

        @Override
        public int getTotalSwappablePss(Debug.MemoryInfo memoryInfo) {
            return memoryInfo.getTotalSwappablePss();
        }
    }
}
