/*
 * Keeps one shared tracker created on first request. Every operation has an empty body, and every
 * query answers with a fixed value: false for both flags and 0 for priority.
 */
package com.lanmelor;

import java.util.List;

public class AnalyticsTracker implements EmptyMarker2 {

    public static AnalyticsTracker instance;

    /**
     * The second null check runs under the class lock, so two threads that both pass the first
     * check still create only one tracker.
     */
    public static AnalyticsTracker getInstance() {
        if (instance == null) {
            synchronized (AnalyticsTracker.class) {
                if (instance == null) {
                    instance = new AnalyticsTracker();
                }
            }
        }
        return instance;
    }

    public void recordEvent(long startTime, String type, String key, String stage) {
    }

    public void stopTiming(long id) {
    }

    public void removeRecord(long id) {
    }

    public void uploadFiles(List<String> filePaths, PermissionCallback3 permissionCallback) {

    }

    public boolean isLogEnabled() {
        return false;
    }

    public void flush() {

    }

    public void onTick(long bytesRead) {
    
    }

    public void clearCache() {

    }

    public void onDuration(long duration) {

    }

    public void recordPauseEvent() {
    }

    public void reset() {
        
    }

    public void release() {
        
    }

    public void onInit() {
        
    }

    public boolean isEnabled() {
        return false;
    }

    public void setAdapter(ReaderCallbackAdapter2 callbackAdapter) {
        
    }

    public int getPriority() {
        return 0;
    }
}
