/*
 * Click handler that sets ITtsConfig.speed to 0 and then calls a fixed sequence of methods on the
 * wrapped SpeechControlMenuView, passing "timing_tts" to the last of them.
 */
package com.lanmelor;

import android.view.View;

import com.baidu.searchbox.reader.view.SpeechControlMenuView;

/**
 * Click handler for the speech control menu.
 */
public class SpeechMenuClickListener implements View.OnClickListener{

    public final SpeechControlMenuView menuView;

    public SpeechMenuClickListener(SpeechControlMenuView menuView) {
        this.menuView = menuView;
    }

    @Override
    public void onClick(View v) {
        ITtsConfig.speed = 0;
        if (SpeechControlMenuView.JM5JFŷJM5JFދŷ(this.menuView)) {
            SpeechControlMenuView.mJnPŹmJnPדŹ(this.menuView);
        }

        // Runs on every click, whatever the conditional check above returned, with an empty
        // string, 0L and false as arguments.
        menuView.rcKveŗrcKveԥŗ("", 0L, false);

        SpeechControlMenuView.XLjJźXLjJۈź(menuView);
        SpeechControlMenuView.vLOK8űvLOK8ങű(menuView);
        SpeechControlMenuView.PYFrwŔPYFrwӓŔ(this.menuView, "timing_tts");
    }
}
