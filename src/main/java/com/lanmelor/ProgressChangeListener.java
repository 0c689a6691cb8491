package com.lanmelor;

import android.widget.SeekBar;

import com.baidu.searchbox.reader.view.BMenuView;
import com.baidu.searchbox.reader.view.MainMenuSeekBarControlView;

/**
 * Hands the menu seek bar's changes on to the listener its control view holds at that moment;
 * nothing happens while it holds none.
 */
public class ProgressChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final MainMenuSeekBarControlView controlView;

    public ProgressChangeListener(MainMenuSeekBarControlView controlView) {
        this.controlView = controlView;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        BMenuView.SeekBarListener listener = controlView.getListener();
        if (listener != null) {
            listener.onProgressChanged(seekBar, progress, fromUser);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        BMenuView.SeekBarListener listener = controlView.getListener();
        if (listener != null) {
            listener.onStartTrackingTouch(seekBar);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        BMenuView.SeekBarListener listener = controlView.getListener();
        if (listener != null) {
            listener.onStopTrackingTouch(seekBar);
        }
    }
}
