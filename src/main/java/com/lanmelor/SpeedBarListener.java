/*
 * Relays speed-bar gestures to the controller: every event updates it with the second value and
 * the bar's context, while start and end also store the speed setting and reapply it when the
 * stored value changed.
 */
package com.lanmelor;

import com.baidu.searchbox.reader.view.StickyProgressBar;

public class SpeedBarListener implements StickyProgressBar.OnScaleChangeListener {
    public final SpeedController controller;

    public SpeedBarListener(SpeedController controller) {
        this.controller = controller;
    }

    @Override
    public void onScaleChange(int i, int i2) {
        this.controller.updateSpeed(i2, this.controller.progressBar.getContext());
    }

    // The stored speed is the bar position shifted by 3
    @Override
    public void onScaleEnd(int i, int i2) {
        this.controller.updateSpeed(i2, this.controller.progressBar.getContext());
        // Example: bar position 2 stores "5"; an unchanged value skips applySpeed.
        if (TtsVoiceConfig.setStringIfChanged("speed", String.valueOf(i + 3))) {
            this.controller.applySpeed();
        }
    }

    @Override
    public void onScaleStart(int i, int i2) {
        this.controller.updateSpeed(i2, this.controller.progressBar.getContext());
        if (TtsVoiceConfig.setStringIfChanged("speed", String.valueOf(i + 3))) {
            this.controller.applySpeed();
        }
    }
}
