/*
 * Declares the logging calls published under the ATS API name "alog". They cover setup (init,
 * initWithContext, setExecutor, open, setLevel), messages at verbose, debug, info, warn and error
 * levels, some with a tag or a Throwable, and flush and close. Each method carries its own
 * ATSMethod number, running from 1 to 17 in declaration order with no gaps or repeats.
 */
package com.lanmelor;

import android.content.Context;

import com.bytedance.sdk.openadsdk.ats.ATSApi;
import com.bytedance.sdk.openadsdk.ats.ATSMethod;

import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;

@ATSApi("alog")
public interface AlogApi {
    @ATSMethod(value=1)
    void init(Context context, JSONObject config);

    @ATSMethod(value=2)
    void setExecutor(ScheduledExecutorService executor);

    @ATSMethod(value=3)
    void open();

    @ATSMethod(value=4)
    void setLevel(int level);

    @ATSMethod(value=5)
    void initWithContext(Context context, String path, String name);

    @ATSMethod(value=6)
    void info(String message);

    @ATSMethod(value=7)
    void flush();

    @ATSMethod(value=8)
    void infoPair(String tag, String message);

    @ATSMethod(value=9)
    void debug(String tag, String message);

    @ATSMethod(value=10)
    void warn(String tag, String message);

    @ATSMethod(value=11)
    void error(String tag, String message);

    @ATSMethod(value=12)
    void infoError(String message, Throwable throwable);

    @ATSMethod(value=13)
    void infoWithError(String tag, String message, Throwable throwable);

    @ATSMethod(value=14)
    void verbose(String tag, String message);

    @ATSMethod(value=15)
    void debugWithError(String tag, String message, Throwable throwable);

    /**
     * logError takes the same parameters as infoError and differs from it only by its method
     * number.
     */
    @ATSMethod(value=16)
    void logError(String message, Throwable throwable);

    @ATSMethod(value=17)
    void close();
}
