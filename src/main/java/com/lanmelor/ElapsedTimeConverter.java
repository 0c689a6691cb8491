/*
 * Turns a logging event's timestamp into its offset from the logger context's birth time as a
 * decimal string, and reuses the cached string while the timestamp repeats under the lock.
 */
package com.lanmelor;

public class ElapsedTimeConverter extends TextDocumentKeyframeAnimation {
    public long lastTimeStamp = -1;
    public String timestampStrCache = null;

    @Override
    public String convert(LoggingEvent2 callerData) {
        long timeStamp = callerData.getTimeStamp();
        synchronized (this) {
            if (timeStamp != this.lastTimeStamp) {
                this.lastTimeStamp = timeStamp;
                // For example, timestamp 5000 and birth time 2000 give "3000".
                this.timestampStrCache = Long.toString(timeStamp - callerData.getLoggerContextVO().getBirthTime());
            }
            return this.timestampStrCache;
        }
    }
}
