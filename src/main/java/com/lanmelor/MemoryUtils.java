/*
 * Reports total device memory through a static implementation object. The base version returns 0,
 * and the API 16 subclass reads the totalMem field of the given MemoryInfo.
 */
package com.lanmelor;

import android.annotation.TargetApi;
import android.app.ActivityManager;

public class MemoryUtils {
    /**
     * This is always the API 16 version, so the static getTotalMemory never reaches the 0
     * fallback.
     */
    public static final BaseImpl impl = new Api16Impl();

    public static class BaseImpl {
        public BaseImpl() {
        }

        public long getTotalMemory(ActivityManager.MemoryInfo memoryInfo) {
            return 0;
        }
    }

    @TargetApi(16)
    public static class Api16Impl extends BaseImpl {
        public Api16Impl() {
            super();
        }

        @Override // com.lanmelor.MemoryUtils.BaseImpl
        public long getTotalMemory(ActivityManager.MemoryInfo memoryInfo) {
            return memoryInfo.totalMem;
        }
    }

    public static long getTotalMemory(ActivityManager.MemoryInfo memoryInfo) {
        return impl.getTotalMemory(memoryInfo);
    }
}
