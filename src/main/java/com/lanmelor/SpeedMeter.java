/*
 * Measures progress rate in offset units per millisecond of uptime. start and end give an average
 * over the whole run. update refreshes speed at most once per updateInterval milliseconds, using
 * the change since the last accepted sample.
 */
package com.lanmelor;

import android.os.SystemClock;

public class SpeedMeter implements Timeline.ProgressListener, Timeline.SpeedControl {

    public int updateInterval = 1000;
    public long lastUpdateTime;
    public long lastPosition;
    public long startTime;
    public long totalTime;
    public long startPosition;
    public int speed;

    @Override
    public void end(long charOffset) {
        if (startTime <= 0) {
            return;
        }
        long p = charOffset - startPosition;
        lastUpdateTime = 0;
        long t = SystemClock.uptimeMillis() - startTime;
        if (t <= 0) {
            speed = (int) p;
        } else {
            speed = (int) (p / t);
        }
    }

    @Override
    public void reset() {
        speed = 0;
        lastUpdateTime = 0;
    }

    @Override
    public void start(long charOffset) {
        startTime = SystemClock.uptimeMillis();
        startPosition = charOffset;
    }

    @Override
    public void update(long charOffset) {
        if (updateInterval <= 0) {
            return;
        }
        long time = 0, offset = 0;


        boolean success = true;
        // The first sample, or the first one after end or reset, only records position and time.
        // With an interval of 1000, a sample at 6200 ms that follows one at 5000 ms and has moved
        // 24000 units sets speed to 20.
        if (lastUpdateTime != 0) {
            time = SystemClock.uptimeMillis() - lastUpdateTime;
            if (time >= updateInterval || speed == 0 && time > 0) {
                offset = charOffset - lastPosition;
                speed = (int) (offset / time);
                speed = Math.max(0, speed);
            } else {
                // The sample came too early, so the old sample is kept and the next window still
                // measures from it.
                success = false;
            }

        }
        if (success) {
            lastPosition = charOffset;
            lastUpdateTime = SystemClock.uptimeMillis();
        }
    }

    @Override
    public void setUpdateInterval(int interval) {
        updateInterval = interval;
    }

    @Override
    public int getSpeed() {
        return speed;
    }
}
