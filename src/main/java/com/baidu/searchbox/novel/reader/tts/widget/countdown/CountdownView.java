/*
 * Lists the countdown choices for read-aloud playback, one row per entry in options: index 0 is
 * off, 1 is end of chapter, and 2 onward are timed. The selected index and countdown text live in
 * CountdownHolder, so a rebuilt view or a refresh restores them. A click cancels the running
 * timer, stores the index, starts a new TtsCountDownTimer for timed rows and resumes playback if
 * it is stopped. Timer callbacks arrive through countdownMarker, which writes the remaining time
 * into the selected row or resets the list to row 0.
 */
package com.baidu.searchbox.novel.reader.tts.widget.countdown;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.lanmelor.AccountManager;
import com.lanmelor.ConfigManager4;
import com.lanmelor.CountdownHolder;
import com.lanmelor.CountdownListener;
import com.lanmelor.ReaderTtsTracker;
import com.lanmelor.TtsCountDownTimer;

import java.util.ArrayList;
import java.util.List;

import core.core.reader.tts.player.core.PlayState;

public class CountdownView extends LinearLayout implements View.OnClickListener {
    
    /**
     * options and optionMinutes are parallel arrays that onClick reads with the same index. The
     * values -1 and 0 are never used as minutes, because only rows 2 and later read optionMinutes.
     */
    public String[] options = new String[] {
        "不开启",
        "听完本章",
        "15分钟",
        "30分钟",
        "60分钟",
        "90分钟",
        "120分钟"
    };

    public int[] optionMinutes = new int[] {-1, 0, 15, 30, 60, 90, 120};

    public List<CountdownItemView> itemViews;
    
    public boolean isCountingDown;
    
    public CountdownListener countdownMarker = new CountdownListener() {
        
        // When init is true, any timer this view started is cancelled, row 0 becomes selected, and
        // applyCountdown(null) shows that row's own label.
        @Override
        public void onCountdown(String text, long leftSecond, boolean init) {
            if (init) {
                if (isCountingDown) {
                    resetCountdown();
                }
                isCountingDown = false;
                setSelectedIndex(0);
                applyCountdown(null, 0, false);
            } else {
                applyCountdown(text, leftSecond, false);
                // Clearing the flag at one second or less keeps a later init callback from
                // cancelling a timer that has already run out.
                if(leftSecond<=1){
                    isCountingDown = false;
                }
            }
        }
     };

    public CountdownView(Context context) {
        this(context, null, 0);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(VERTICAL);
        
        itemViews = new ArrayList<CountdownItemView>(options.length);
        for (int i = 0; i < options.length; i++) {
            String text = options[i];
            CountdownItemView iv = new CountdownItemView(getContext());
            iv.setCountdownProperty(text);
            // The selection lives in CountdownHolder, so a newly built view shows the option
            // chosen earlier.
            if (i == CountdownHolder.selectedIndex) {
                iv.updateState(CountdownHolder.getCountdownText(), true);
                selectedItem = iv;
            } else {
                iv.updateState(null, false);
            }
            iv.setOnClickListener(this);
            itemViews.add(iv);
            addView(iv);
        }
        // 如果当前已经在定时模式中
        if (CountdownHolder.selectedIndex > 1) {
            TtsCountDownTimer count = CountdownHolder
                    .createTimer(0L);
            if (count != null) {
                count.listener = countdownMarker;
            }
        }
    }

    /**
     * 刷新定时器状态
     */
    public void refresh() {
        setSelectedIndex(CountdownHolder.selectedIndex);
        applyCountdown(CountdownHolder.countdownText, 0, false);
    }

    /**
     * 取消定时器
     */
    public final void cancelCountdown() {
        CountDownTimer timer = CountdownHolder.getTimer();
        if (timer != null) {
            timer.cancel();
        }
        isCountingDown = false;
    }
    
    public void resetCountdown(){
        CountDownTimer countDown = CountdownHolder.getTimer();
        if(countDown != null){
            countDown.cancel();
        }
        isCountingDown = false;
        CountdownHolder.selectedIndex = 0;
        applyCountdown("", 0, false);
    }
    
    public CountdownItemView selectedItem;
    
    /**
     * The index is stored even when it is out of range. Only an index inside itemViews clears the
     * old row and swaps selectedItem. The new row is not drawn selected until the caller runs
     * applyCountdown.
     */
    public void setSelectedIndex(int index){
        CountdownHolder.selectedIndex = index;
        if(itemViews != null && itemViews.size() > index){
            if(selectedItem != null){
                selectedItem.updateState("", false);
            }
            selectedItem = itemViews.get(index);
        }
    }
    
    public static final String CHAPTER_TTL = "本章";
    

    @Override
    public void onClick(View v) {
        // The clicked row becomes selectedItem and every other row is reset. For example, tapping
        // "30分钟" (i=3) calls applyCountdown("30:00", 30*60*1000 = 1800000 ms, true).
        for (int i = 0; i < options.length; i++) {
            CountdownItemView view = itemViews.get(i);
            if (v == view) {
                selectedItem = view;
                // 取消当前已经开启的定时器
                cancelCountdown();
                CountdownHolder.selectedIndex = i;
                if (i != 0 
                        && i != 1) {
                    applyCountdown(optionMinutes[i] + ":00",
                            optionMinutes[i] * 60 * 1000, true);
                } else {
                    // Rows 0 and 1 start no timer. The holder text is set to "本章" for the
                    // end-of-chapter row, which applyCountdown later maps back to "听完本章", or to
                    // null for off.
                    applyCountdown(null, 0, false);
                    CountdownHolder.setCountdownText(i == 1 ? CHAPTER_TTL : null);
                }
                // 未在朗读时按当前状态继续朗读
                if(!ConfigManager4.getInstance().isPlaying()) {
                    if(AccountManager.getInstance().playState == PlayState.STOP) {
                        ConfigManager4.getInstance().startPlay();
                    } else if(AccountManager.getInstance().playState == PlayState.STOP_WITH_CHAPTER_END) {
                        ConfigManager4.getInstance().playNextChapter();
                    } else if(AccountManager.getInstance().playState == PlayState.PAUSE) {
                        ConfigManager4.getInstance().resumePlay();
                    }
                }
                ReaderTtsTracker.getInstance().trackCountdownClick(String.valueOf(i));
            } else {
                view.updateState(null, false);
            }
        }
    }

    /**
     * Null or empty text shows the row's default label. A running timer is cancelled before a new
     * one is created from time in milliseconds, so only one runs, and the listener is set before
     * start so the first tick reaches this view.
     */
    public void applyCountdown(String text, long time, boolean runCountdown) {
        if (selectedItem != null) {
            if (CHAPTER_TTL.equals(text)) {
                selectedItem.updateState("听完本章", true);
            } else {
                selectedItem.updateState(text, true);
            }
        }
        if (runCountdown) {
            isCountingDown = true;
            CountDownTimer count = CountdownHolder.getTimer();
            if (count != null) {
                count.cancel();
            }
            TtsCountDownTimer newCount = CountdownHolder.createTimer(time);
            newCount.listener = countdownMarker;
            newCount.start();
        }
    }
}
