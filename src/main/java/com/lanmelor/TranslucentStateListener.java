/*
 * Forwards a translucency toggle to the sliding panel. It sets the panel's flag first, then passes
 * the same value to the panel's transparent listener when one is set.
 */
package com.lanmelor;

import com.baidu.searchbox.widget.NovelCustomNovelSlidingPanelLayout;

public class TranslucentStateListener implements ToggleCallback {
    public final NovelCustomNovelSlidingPanelLayout panel;

    public TranslucentStateListener(NovelCustomNovelSlidingPanelLayout layout) {
        this.panel = layout;
    }

    @Override // com.lanmelor.ToggleCallback
    public void onToggle(boolean z) {
        this.panel.setActivityIsTranslucent(z);
        if (NovelCustomNovelSlidingPanelLayout.getTransparentListener(this.panel) != null) {
            NovelCustomNovelSlidingPanelLayout.getTransparentListener(this.panel).onToggle(z);
        }
    }
    public void onConverted(boolean arg0) {
    }
}
