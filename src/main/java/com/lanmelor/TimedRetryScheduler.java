/*
 * A process-wide scheduler that counts a remaining delay in milliseconds down through a list of
 * thresholds. It arms one ReaderTimerTask per step and cancels the timer once no threshold is
 * below the remaining delay.
 */
package com.lanmelor;

import java.util.Timer;

public class TimedRetryScheduler {

    public long delay; //单位毫秒
    public Timer timer;
    public long[] intervals;
    public static boolean running;
    public static volatile TimedRetryScheduler instance;

    public StateBundle stateBundle;
    public TimedRetryScheduler(long delay , long[] intervals){
        this.intervals = intervals;
        this.delay = delay;
        this.timer = new Timer();
    }

    /**
     * 获取单例
     * @param delay 延迟时间
     * @param intervals 延迟间隔
     */
    public static TimedRetryScheduler getInstance(long delay , long[] intervals) {
        // The double-checked lock creates one instance, and arguments passed on later calls are
        // ignored.
        if (instance == null) {
            synchronized (TimedRetryScheduler.class) {
                if (instance == null) {
                    instance = new TimedRetryScheduler(delay , intervals);
                }
            }
        }
        return instance;
    }

    public void scheduleNext() {
        if(delay  <= 0){
            return;
        }
        // 取第一个小于剩余延迟的间隔，差值即为下次执行的等待时间
        long schedule = -1;
        if(delay > 0 || intervals.length > 0){
            // With delay 10000 and intervals {5000, 1000}, the first step waits 5000 and leaves
            // 5000. The next step skips 5000, since it is not below 5000, waits 4000 and leaves
            // 1000. After that no interval is below 1000, so the timer is cancelled.
            for(long l : intervals){
                if(delay > l){
                    schedule = delay - l;
                    break;
                }
            }
        }
        if (schedule > 0 && timer != null) {
            running = true;
            try {
                timer.schedule(new ReaderTimerTask(this) , schedule);
            }catch (Exception e){
                e.printStackTrace();
            }
        } else {
            cancelTimer();
            return;
        }
        delay = delay - schedule;
    }

    public void cancelTimer(){
        running = false;
        if(timer != null){
            // A cancelled Timer cannot schedule again, so the field is nulled and later
            // scheduleNext calls only cancel.
            timer.cancel();
        }
        timer = null;
    }
    public Object callback;
    public void start() {
    }

    public void cancel() {
    }

    public boolean state;
    public void stop() {
    }
}
