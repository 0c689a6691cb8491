package com.lanmelor;

import com.baidu.searchbox.discovery.novel.view.pay.BonusPreviewManager;

/**
 * Hears the login that the reader's new-user bonus preview asked for; once the user is signed in
 * the preview, which only offers the login, is hidden.
 */
public class BonusLoginEventHandler implements Callback3 {
    public final BonusPreviewManager manager;

    public BonusLoginEventHandler(BonusPreviewManager manager) {
        this.manager = manager;
    }

    @Override
    public void onEvent(Object event) {
        if (event instanceof LoginSuccessEvent) {
            manager.hideLayout();
        }
    }
}
