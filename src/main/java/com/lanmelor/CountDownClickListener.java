/*
 * Starts a speech countdown when a view is clicked, unless one is already running. The minutes
 * come from a string resource. The click posts the timer option event, sets timer mode 3, closes
 * the menu, starts the countdown, marks it active, refreshes the timer display and reports the
 * action.
 */
package com.lanmelor;

import android.view.View;

import app.reader.holder.ReaderEvent;
import com.baidu.searchbox.reader.view.SpeechControlMenuView;

public class CountDownClickListener implements View.OnClickListener {

    public final SpeechControlMenuView menuView;

    public CountDownClickListener(SpeechControlMenuView menuView) {
        this.menuView = menuView;
    }

    @Override
    public void onClick(View view) {
        // A click while a countdown runs does nothing, so an active timer is never restarted.
        if (SpeechControlMenuView.isTimerRunning(this.menuView)) {
            return;
        }

        String duration = this.menuView.getResources()
                .getString(com.example.novelaarmerge.R.string.bdreader_count_down_time60);

        SpeechControlMenuView.postEvent(this.menuView, ReaderEvent.EVENT_TTS_TIMER_OPTION,
                new String[]{duration});
        TtsVoiceConfig.timerMode = 3;

        SpeechControlMenuView.closeMenu(this.menuView);

        // The resource must hold a plain integer or parseInt throws. For example, "30" gives the
        // label "30:00" and 30*60*1000 = 1,800,000 ms.
        this.menuView.startCountDown(StringUtils3.concat(duration, ":00"),
                Integer.parseInt(duration) * 60 * 1000, true);

        SpeechControlMenuView.setCountDownActive(this.menuView, true);
        SpeechControlMenuView.updateTimerLabel(this.menuView);
        SpeechControlMenuView.refreshTimerView(this.menuView);

        SpeechControlMenuView.reportEvent(this.menuView, "timing60_tts");
    }
}
