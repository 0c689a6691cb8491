/*
 * Turns brightness seek bar drags into calls of the host reader's "increaseBrightness" action and
 * reports a statistics event when a drag ends. Each step quietly does nothing when the library
 * instance or the action is missing.
 */
package com.lanmelor;

import android.widget.SeekBar;

import com.baidu.searchbox.reader.view.BMenuView;

import app.reader.holder.ReaderEvent;
import org.geometerplus.zlibrary.core.library.ZLibrary;
import app.core.model.model.view.core.AndroidZLibrary;

public class BrightnessSeekListener implements BMenuView.SeekBarListener {
    public final MenuHost host;

    public BrightnessSeekListener(MenuHost menuHost) {
        this.host = menuHost;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        AndroidZLibrary androidZLibrary = (AndroidZLibrary) ZLibrary.Instance();
        // The third callback flag is the from-user flag, so progress set by code does not re-apply
        // brightness.
        if (androidZLibrary != null && z) {
            // The cast to float comes before dividing by 100, so the fraction is kept: progress 50
            // with maxBrightness 255 gives 0.5 × 255 = 127.5, which the int cast truncates to 127.
            float brightness = (float) i / 100 * androidZLibrary.brightnessOption.maxBrightness;
            ReaderApplication application = this.host.readerPlugin;
            Object[] args = {(int) brightness};
            ReaderAction action = application.actions.get("increaseBrightness");
            if (action != null) {
                action.checkAndRun(args);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        AndroidZLibrary androidZLibrary = (AndroidZLibrary) ZLibrary.Instance();
        if (androidZLibrary != null) {
            int value = androidZLibrary.brightnessOption.getValue();
            // Only a stored brightness of 0 triggers the action at touch start, and then with 0
            // itself as the argument.
            if (value == 0) {
                ReaderApplication application = this.host.readerPlugin;
                Object[] args = {value};
                ReaderAction action = application.actions.get("increaseBrightness");
                if (action != null) {
                    action.checkAndRun(args);
                }
            }
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Fires once per finished drag, not once per progress step.
        StatisticsTracker.trackEvent(ReaderEvent.UBC_EVENT_TOOLBAR_MENU_CLICK, "reader_setting", "brightness");
    }
}
