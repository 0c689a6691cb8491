/*
 * Builds a custom error report and uploads it on a background handler thread. The report overloads
 * funnel into sendReport, which captures the timestamp on the calling thread and then posts a
 * task. That task creates an entry from the message, merges the optional custom, custom_long and
 * filters maps into the entry's JSON, uploads it, marks the message as reported and passes the
 * outcome to the callback. Every exception is swallowed, so failures never reach the caller, and
 * the callback sees false if anything throws before the upload returns.
 */
package com.lanmelor;

import android.content.Context;

import androidx.annotation.Nullable;

import com.apm.insight.CrashType;
import com.apm.insight.IUploadCallback;
import com.apm.insight.entity.a;

import java.util.Map;

import org.json.JSONObject;

public class CrashReporter {
    /**
     * Shorthand with no extra maps and no callback.
     */
    public static void report(String errorMessage) {
        report(errorMessage, null, null, null);
    }

    /**
     * This overload cannot pass filters; only sendReport accepts them.
     */
    public static void report(String errorMessage, @Nullable Map<? extends String, ? extends String> customInfo, @Nullable Map<String, String> customLogInfo, @Nullable IUploadCallback callback) {
        sendReport(errorMessage, customInfo, customLogInfo, null, callback);
    }

    public static void sendReport(final String errorMessage, @Nullable final Map<? extends String, ? extends String> customInfo, @Nullable final Map<String, String> customLogInfo, @Nullable final Map<String, String> filters, @Nullable final IUploadCallback callback) {
        // Taken before posting so the report reflects when the error was raised rather than when
        // the background thread gets to it; the same value feeds entry creation and the upload.
        final long curTime = System.currentTimeMillis();
        try {
            NpthThreadHolder.getThreadHolder().post(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    boolean result = false;
                    try {
                        Context context = CrashInit.getContext();
                        a item = a.a(curTime, context, errorMessage);
                        // The entry is typed as CrashType.DART whatever produced the message.
                        a fullReportEntry = ReportFactory.getInstance().createEntry(CrashType.DART, item);
                        if (customInfo != null) {
                            // An existing custom object on the entry is reused so its entries
                            // survive, and a new one is created only when absent.
                            JSONObject customTags = fullReportEntry.h().optJSONObject("custom");
                            if (customTags == null) {
                                customTags = new JSONObject();
                            }
                            a.a(customTags, customInfo);
                            fullReportEntry.a("custom", customTags);
                        }
                        if (customLogInfo != null) {
                            JSONObject customLongTags = fullReportEntry.h().optJSONObject("custom_long");
                            if (customLongTags == null) {
                                customLongTags = new JSONObject();
                            }
                            a.a(customLongTags, customLogInfo);
                            fullReportEntry.a("custom_long", customLongTags);
                        }
                        if (filters != null) {
                            // Unlike the two blocks above, a newly created filters object is
                            // attached to the entry before a.a fills it rather than written back
                            // afterwards.
                            JSONObject filter = fullReportEntry.h().optJSONObject("filters");
                            if (filter == null) {
                                filter = new JSONObject();
                                fullReportEntry.a("filters", filter);
                            }
                            a.a(filter, filters);
                        }
                        result = ReportUploader.getInstance().upload(curTime, fullReportEntry.h());
                        // Runs after the upload returns, whatever its result; it is skipped only
                        // if something earlier threw.
                        ReportCache.getInstance().markReported(errorMessage);
                    } catch (Throwable th) {
                    }
                    // Sits outside the first try, so the callback still runs after a swallowed
                    // failure and then receives false.
                    if (callback != null) {
                        try {
                            callback.afterUpload(result);
                        } catch (Throwable th2) {
                        }
                    }
                }
            });
        } catch (Throwable th) {
        }
    }
}
