/*
 * Label text holding a template in which each "$" becomes the whole minutes elapsed since a
 * reference time, read from the clock at every resolve. The tag and priority fields travel with
 * the label, and the chaining setters return the same object. toString returns the resolved text,
 * so printing the label shows the current minute count.
 */
package com.lanmelor;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.Date;

public class ElapsedTimeLabel {
    public static final String PLACEHOLDER = "$";
    public final String template;
    public String tag;
    public long referenceTime;
    public int priority;

    // Replaces the placeholder with the minutes elapsed since the reference time
    public final String resolveText() {
        // A referenceTime of 0 means unset, so the template comes back untouched, as it also does
        // when it is empty, null or lacks the placeholder.
        if (!hasTemplate() || referenceTime == 0 || !template.contains(PLACEHOLDER)) {
            return template;
        }
        // Example: a reference 150,000 ms in the past gives 2 minutes and turns "$ min" into "2
        // min"; String.replace swaps every "$", not just the first.
        int minutes = minutesSince(referenceTime);
        String minutesStr = String.valueOf(minutes);
        return template.replace(PLACEHOLDER, minutesStr);
    }

    /**
     * Leaves referenceTime at 0, so the raw template is shown until setReferenceTime is called.
     */
    public ElapsedTimeLabel(String template) {
        this.template = template;
    }

    public ElapsedTimeLabel(String tag, String template, long referenceTime, int priority) {
        this.tag = tag;
        this.template = template;
        this.referenceTime = referenceTime;
        this.priority = priority;
    }

    public int minutesSince(long lastTime) {
        long now = currentDate().getTime();
        long deltaMs = now - lastTime;
        // Integer division truncates, so 119,999 ms gives 1; a reference time in the future gives
        // 0 or a negative count.
        long deltaMinutes = deltaMs / 60000L;
        return (int) deltaMinutes;
    }

    public ElapsedTimeLabel setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public String getTemplate() {
        return template;
    }

    public boolean hasTemplate() {
        return !TextUtils.isEmpty(template);
    }

    public Date currentDate() {
        return new Date(System.currentTimeMillis());
    }

    public long getReferenceTime() {
        return referenceTime;
    }

    public ElapsedTimeLabel setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    @NonNull
    @Override
    public String toString() {
        return resolveText();
    }

    public ElapsedTimeLabel setReferenceTime(long referenceTime) {
        this.referenceTime = referenceTime;
        return this;
    }

    public int getPriority() {
        return priority;
    }

    public String getTag() {
        return tag;
    }
}
