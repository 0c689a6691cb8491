/*
 * Builds log entries by filling "{}" placeholders in a message, attaching tags and handing the
 * result to LogDispatcher. Each instance starts with one default tag built from its hash code.
 * setAppId records the app id and registers the instance in a static map that getLogger reads.
 * logWithTags does nothing while dispatch is disabled. Otherwise it builds a LogEntity from the
 * app id, level, kind, current thread name, throwable, merged tags and formatted message,
 * dispatches it, then also passes it to any proxy registered for that app id.
 */
package com.lanmelor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class AbstractLogger implements Logger5 {

    /**
     * One logger per app id; a later setAppId with the same id replaces the earlier entry.
     */
    public static final Map<String, Logger5> loggers = new ConcurrentHashMap<>();

    public static final char PAD_CHAR = ' ';

    public final List<String> defaultTags = new ArrayList<>();

    public String appId;

    {
        defaultTags.add("logger@" + hashCode());
    }

    @Override
    public void setAppId(String appId) {
        this.appId = appId;
        // ConcurrentHashMap rejects null keys, so a null appId throws NullPointerException here
        // after the field is already set, and getLogger(null) throws as well.
        loggers.put(appId, this);
        debug("Current logger bind to appId {}", appId);
    }

    public String format(String template, Object... args) {
        // If any step throws, the catch leaves template unassigned, so the raw template is
        // returned unchanged.
        try {
            StringBuilder sb = new StringBuilder();
            int len;
            if (args == null || args.length == 0 || !template.contains("{}")) {
                sb.append(template);
            } else {
                len = template.length();
                int argIndex = 0;
                for (int i = 0; i < len; i++) {
                    char curChar = template.charAt(i);
                    // A '{' in the last position is compared against the space pad, so it is kept
                    // as plain text.
                    char nextChar = i < len - 1 ? template.charAt(i + 1) : PAD_CHAR;
                    // Example: "a {} b {}" with the single argument 1 gives "a 1 b ", because the
                    // second placeholder has no argument left and is dropped; surplus arguments
                    // are ignored, and a null argument becomes "".
                    if (curChar == '{' && nextChar == '}') {
                        if (argIndex < args.length) {
                            sb.append(toSafeString(args[argIndex]));
                            argIndex++;
                        }
                        // Skips the '}' whether or not an argument was left to insert.
                        i++;
                    } else {
                        sb.append(curChar);
                    }
                }
            }
            template = sb.toString();
        } catch (Throwable ignored) {
        }
        return template;
    }

    public void logWithTags(int level, int logKind, List<String> extraTags, Throwable t, String message, Object... args) {
        if(LogDispatcher.isDisabled()){
            return;
        }
        LogEntity entity = LogEntity.builder()
                .appId(this.appId)
                .level(level)
                .logKind(logKind)
                .thread(Thread.currentThread().getName())
                .throwable(t)
                .tags(withTags(extraTags))
                .message(format(message, args))
                .build();
        LogDispatcher.dispatch(entity);
        LogProxy proxy = LogDispatcher.getProxy(this.appId);
        if(proxy!=null){
            proxy.onLog(entity);
        }
    }

    public List<String> withTags(List<String> extraTags) {
        if (extraTags != null && extraTags.size() > 0) {
            List<String> allTag = new ArrayList<>();
            allTag.addAll(defaultTags);
            allTag.addAll(extraTags);
            return allTag;
        }
        // This is the logger's own list, not a copy, so changing the result changes the default
        // tags; when extras are given, the defaults come first in a new list.
        return defaultTags;
    }

    /** The logger's tags and the extra ones in one comma-separated string. */
    public String joinTags(List<String> extraTags) {
        return android.text.TextUtils.join(",", withTags(extraTags));
    }

    public final String toSafeString(Object object) {
        return object != null ? object.toString() : "";
    }

    public static Logger5 getLogger(String appId) {
        return loggers.get(appId);
    }
}
