/*
 * Keeps two daily exact alarms on a GMT+8 day, at 00:00:00 and 00:05:00, each delivered back to
 * this receiver as a broadcast with its own action. The schedule methods compute the next trigger
 * with computeNextTriggerTime and register a PendingIntent with AlarmManager. onReceive
 * reschedules whichever alarm fired, so each alarm chains itself forward one day at a time. The
 * midnight alarm also hands a user registration call to a background executor, and something must
 * call each schedule method once to start its chain.
 */
package com.hz.wzsdk.core.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.lanmelor.AppExecutors;
import com.lanmelor.StatManager;

import java.util.Calendar;
import java.util.TimeZone;

public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // With a null intent nothing is rescheduled, so that alarm's chain stops.
        if (intent != null) {
            String action = intent.getAction();
            Log.d("AlarmReceiver", "onReceive----action: " + action);
            // The 00:05 action only reschedules itself, and any other action does nothing and
            // schedules nothing.
            if (ACTION_ZERO_REFRESH.equals(action)) {
                // 这里执行各个定时触发操作
                AppExecutors.getInstance().executeSingleIo(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on the executor's thread, so the rescheduling below happens right
                        // after submission, without waiting for this call to finish.
                        StatManager.getInstance().registerUser(null);
                    }
                });
                //执行完成之后总是会开启下一次的定时操作
                scheduleZeroRefresh(context);
            } else if (ACTION_ZERO_FIVE_REFRESH.equals(action)) {
                //执行完成之后总是会开启下一次的定时操作
                scheduleZeroFiveRefresh(context);
            }
        }
    }

    public static final String ACTION_ZERO_REFRESH = "com.hzapp.alarm.zero.refresh"; //0点刷新
    public static final String ACTION_ZERO_FIVE_REFRESH = "com.hzapp.alarm.zero.five.refresh"; //0点5分刷新

    public static long computeNextTriggerTime(int hourOfDay, int minute, int second) {
        //当前时间
        Calendar currentDate = Calendar.getInstance();
        // Setting the zone makes the hour, minute and second fields below mean GMT+8 wall-clock
        // time, whatever zone the device uses.
        currentDate.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        //设置执行任务时间
        Calendar selectTime = (Calendar) currentDate.clone();
        selectTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
        selectTime.set(Calendar.MINUTE, minute);
        selectTime.set(Calendar.SECOND, second);
        selectTime.set(Calendar.MILLISECOND, 0);
        long selctTimeMillis = selectTime.getTimeInMillis();
        long currentTimeMillis = System.currentTimeMillis();
        Log.d("AlarmReceiver", "getTimeDiff----selectTime: " + selctTimeMillis);
        //执行时间比现在早，那么加一天
        if (currentTimeMillis > selctTimeMillis) {
            // The comparison is strictly greater. At 23:30 GMT+8, today's 00:00 lies 23.5 hours
            // back, so one day is added, giving tomorrow's 00:00. At 00:03, today's 00:05 is kept.
            // A time exactly equal to now is returned unchanged.
            selectTime.add(Calendar.DATE, 1);
        }
        long selectTimea = selectTime.getTimeInMillis();
        Log.d("AlarmReceiver", "getTimeDiff----selectTime22: " + selectTimea);
        return selectTimea;
    }

    public static void scheduleZeroRefresh(Context context) {
        try {
            Intent intent = new Intent(context, AlarmReceiver.class);
            intent.setAction(ACTION_ZERO_REFRESH);
            // Request codes 2013 and 2014 keep the two alarms' PendingIntents distinct. Scheduling
            // again with the same one replaces the earlier alarm instead of adding a second.
            PendingIntent sender = PendingIntent.getBroadcast(context, 2013, intent, 0);
            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // RTC_WAKEUP takes a wall-clock time in milliseconds and wakes the device when it
            // fires.
            am.setExact(AlarmManager.RTC_WAKEUP, computeNextTriggerTime(0, 0, 0), sender);
        } catch (Throwable throwable) {
            // If anything throws, the trace is printed and no alarm is set, so the chain stops
            // until a schedule method is called again.
            throwable.printStackTrace();
        }
    }

    public static void scheduleZeroFiveRefresh(Context context) {
        try {
            Intent intent = new Intent(context, AlarmReceiver.class);
            intent.setAction(ACTION_ZERO_FIVE_REFRESH);
            PendingIntent sender = PendingIntent.getBroadcast(context, 2014, intent, 0);
            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            am.setExact(AlarmManager.RTC_WAKEUP, computeNextTriggerTime(0, 5, 0), sender);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
