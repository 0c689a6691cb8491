package com.lanmelor;

public class SystemInfoProvider {
    private static volatile SystemInfoProvider instance;

    public static SystemInfoProvider getInstance(android.content.Context context) {
        if (instance == null) {
            synchronized (SystemInfoProvider.class) {
                if (instance == null) {
                    instance = new SystemInfoProvider();
                }
            }
        }
        return instance;
    }

    /** The kernel version, as the os.version property gives it. */
    public String getKernelVersion() {
        String version = System.getProperty("os.version");
        return version == null ? "" : version;
    }
}
