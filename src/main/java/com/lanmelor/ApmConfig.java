/*
 * Holds monitoring settings as public mutable fields with defaults: an on/off switch, two
 * collection endpoints, a buffer size, a sample rate, and debug and verbose flags. Each getter
 * returns its field unchanged.
 */
package com.lanmelor;

public class ApmConfig {
    /**
     * Shared through the class rather than per config object, and no code in this class assigns
     * it.
     */
    public static ApmMonitor instance;

    public boolean enabled = true;
    public String crashUrl = "https://apmplus.volces.com/apm/collect/crash";
    public String sessionUrl = "https://apmplus.volces.com/monitor/collect/c/session";
    public int bufferSize = 512;//缓存大小
    public int sampleRate = 1;//采样率
    //是否开启调试模式
    public boolean debugMode = false;
    //是否输出详细日志
    public boolean verbose = false;

    public String getCrashUrl() {
        return crashUrl;
    }

    public int getBufferSize() {
        return bufferSize;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public boolean isVerbose() {
        return verbose;
    }

    public String getSessionUrl() {
        return sessionUrl;
    }
}
