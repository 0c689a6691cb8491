/*
 * Runnable that, when run with a host that is showing a menu, acts on that menu view and then on
 * the reader's voice playback. It does nothing when the host or its currentMenuView is null.
 */
package com.lanmelor;

import com.baidu.searchbox.reader.view.BMenuView;
import com.baidu.searchbox.reader.view.MainMenuView;

import app.reader.presenter.ReaderPresenter;

import org.geometerplus.fbreader.fbreader.VoicePlayManager;

public final class MenuHideTask implements Runnable {
    public final MenuHost mViewController;

    public MenuHideTask(MenuHost menuHost) {
        this.mViewController = menuHost;
    }

    @Override
    public void run() {
        VoicePlayManager voicePlayManager;
        BMenuView bMenuView;
        MenuHost hostController = this.mViewController;
        if (hostController != null && (bMenuView = hostController.currentMenuView) != null) {
            // Only a MainMenuView gets the extra menu call; other menu views go straight to the
            // voice step.
            if (bMenuView instanceof MainMenuView) {
                ((MainMenuView) bMenuView).PYFrwŔPYFrwӓŔ();
            }
            // The voice call is skipped when the presenter or its voicePlayManager is null.
            ReaderPresenter readerPresenter = (ReaderPresenter) AppHolder.instance;
            if (!(readerPresenter == null || (voicePlayManager = readerPresenter.voicePlayManager) == null)) {
                voicePlayManager.apIObıapIObݛı();
            }
        }
    }
}
