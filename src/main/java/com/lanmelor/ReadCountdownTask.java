/*
 * When run, refreshes the reader's bottom-bar activity text from NovelNewActManager state. A
 * nonzero count of unclaimed task bonuses takes priority. Otherwise a remaining-time countdown for
 * the next day or week task is shown in minutes or hours. A non-empty text goes to the shared
 * AdCampaignManager with a load mode; with no text, the bar is reset to mode 0 unless the manager
 * is disabled. Each run saves taskUngetCount as lastTaskUngetCount so the next run can tell
 * whether the unclaimed count grew.
 */
package com.lanmelor;

import android.text.TextUtils;

import com.example.novelaarmerge.R;

public class ReadCountdownTask implements Runnable {

    public final NovelNewActManager readerState;
    public final long newReadSum;

    @Override
    public void run() {
        // Any nonzero unclaimed count means a bonus is waiting, and its message replaces the
        // countdown.
        boolean mIsAdoptBonus = readerState.taskUngetCount != 0;
        long countDownTime = readerState.calcCountDownTime(newReadSum, readerState.weekReadTime,
                readerState.dayReadTime);
        LogUtil.info("NovelNewActUtils", "handReaderBottom, taskUngetCount =  "
                + readerState.taskUngetCount
                + "totalNewReadSum" + newReadSum
                + ", countDownTime = " + countDownTime);
        String countDownText = "";
        if (mIsAdoptBonus) {
            countDownText = String
                    .format(AppEnvironment.getContext().getResources()
                                    .getString(R.string.novel_new_act_adopt_bonus),
                            readerState.taskUngetCount);
        } else if (countDownTime != -1) {
            boolean isDay = TextUtils.equals(readerState.nextTask.getType(), "day");
            // -1 from calcCountDownTime means no countdown. Any other value is divided by 60 into
            // minutes, then by 60 into whole hours: 7500 gives 125 minutes and 2 hours, so the
            // hour string is shown.
            countDownTime = countDownTime / 60;
            long hour = countDownTime / 60;
            if (hour == 0) {
                //当 hour 为0 时候，显示 xx分 ；当其为非0 时候，显示 xx小时
                int countdown;
                if (isDay) {
                    countdown = R.string.novel_new_act_countdown_day; //当天任务倒计时
                } else {
                    //周任务
                    countdown = R.string.novel_new_act_countdown_week; //周任务倒计时 不满 1分钟按 1分计算
                }

                // Below one hour the minute count is shown, and 0 minutes (an input of 45, say) is
                // raised to 1 so the text never reads zero.
                countDownText = String.format(AppEnvironment.getContext()
                                .getResources().getString(countdown),
                        countDownTime == 0 ? 1 : countDownTime);
            } else {
                int countdown;
                if (isDay) {
                    countdown = R.string.novel_new_act_countdown_day_hour; //当天任务倒计时 小时
                } else {
                    //周任务
                    countdown = R.string.novel_new_act_countdown_week_hour;//周任务倒计时 小时
                }
                countDownText = String.format(AppEnvironment.getContext()
                        .getResources().getString(countdown), hour);
            }
        } else if (!readerState.disabled) {
            // No bonus and no countdown: unless disabled, the display mode is reset here and
            // scheduleLoad(0) follows below.
            AdCampaignManager.getInstance().displayMode = 0;
        }
        final AdCampaignManager bottomBar = AdCampaignManager
                .getInstance();
        // Compares against the value saved by the previous run; true means new unclaimed bonuses
        // appeared since then.
        boolean increase = readerState.lastTaskUngetCount < readerState.taskUngetCount;
        LogUtil.info(
                "NovelNewActUtils", "handleReaderBottom, " +
                        "mLastTaskUngetCount =  " + readerState
                        .lastTaskUngetCount + "mTaskUngetCount" +
                        readerState.taskUngetCount);

        if (!TextUtils.isEmpty(countDownText)) {
            bottomBar.scheduleTask(countDownText);
            // Load mode 2 marks a bonus message and 1 marks a countdown.
            bottomBar.scheduleLoad(mIsAdoptBonus ? 2 : 1, increase, "");
        } else if (!readerState.disabled) {
            bottomBar.scheduleLoad(0, false, "");
        }
        // Must come after increase is computed, or that comparison would always be false.
        readerState.lastTaskUngetCount = readerState.taskUngetCount;
    }

    public ReadCountdownTask(NovelNewActManager readerState, long newReadSum) {
        this.readerState = readerState;
        this.newReadSum = newReadSum;
    }
}
