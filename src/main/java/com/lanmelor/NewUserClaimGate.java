/*
 * Static checks that decide whether a new-user claim may be shown. A throttle check runs first. It
 * then reads today's recorded show times from shared preferences, keyed by a local day number. The
 * claim is refused if the latest time is under a minute old or if three or more times are already
 * recorded.
 */
package com.lanmelor;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import app.novel.share.RewardInfo;

public abstract class NewUserClaimGate extends NovelBaseTask<RewardInfo> implements ApiRequest<RewardInfo> {
    public static long lastCheckTime = -1;

    public static boolean isRequestThrottled() {
        // While lastCheckTime holds its initial -1, this branch never throttles. Otherwise a check
        // within 10,000 ms of it returns true.
        if (lastCheckTime > 0 && System.currentTimeMillis() - lastCheckTime < 10000) {
            return true;
        }
        AppEnvironment.getContext().getSharedPreferences("novel_new_user_claim_state", Context.MODE_PRIVATE);
        StatsReporter2.reportClaimState();
        return false;
    }

    public static long getTodayIndex() {
        // Days since the epoch in local time, using the raw offset, which ignores daylight saving.
        // With a +8 h offset (28,800,000 ms) at 57,600,000 ms, (57,600,000 + 28,800,000) /
        // 86,400,000 = 1.
        return (System.currentTimeMillis() + Calendar.getInstance().getTimeZone().getRawOffset()) / 1000 / 60 / 60 / 24;
    }

    public static boolean shouldShowClaim() {
        boolean n;
        if (isRequestThrottled()) {
            n = false;
        } else {
            SharedPreferences shared = AppEnvironment.getContext().getSharedPreferences("novel_new_user_show_up", Context.MODE_PRIVATE);
            List<Long> times = new ArrayList();
            try {
                // The key is today's day number as a decimal string. A missing set yields an empty
                // list, and an empty list means the claim is shown.
                for (String str : shared.getStringSet(getTodayIndex() + "" +
                        "", new HashSet<String>())) {
                    times.add(ReaderUtility.parseLongOrDefault(str));
                }
                // Sorted ascending so that fromEnd reads from the ordered end. A parse exception
                // skips the sort and leaves a partial list.
                Collections.sort(times);
            } catch (Exception e) {
                LogUtil.logException(e);
            }
            if (times.size() > 0) {
                long lastTime = StringUtils3.fromEnd(times, 1);
                // A show recorded under 60,000 ms ago suppresses the claim, whatever the count.
                if (System.currentTimeMillis() - lastTime < 60000) {
                    return false;
                }
            }
            // For example, two entries today gives true and three gives false.
            n = times.size() < 3 ? true : false;
        }
        return n;
    }

    protected NewUserClaimGate() {
        super(null, 0);
    }
}
