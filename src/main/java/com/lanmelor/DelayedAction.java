/*
 * Runs as a deferred task that starts plugin support, switches off speech on the host's reader and
 * hides its speech controls, then reports the menu click once through MenuHost and twice as UBC
 * toolbar events, and finally posts the danmu open guide.
 */
package com.lanmelor;

import app.reader.holder.ReaderEvent;

public class DelayedAction implements Runnable {
    public final MenuItemClickListener2 host;

    public DelayedAction(MenuItemClickListener2 menuItemClickListener) {
        this.host = menuItemClickListener;
    }

    @Override
    public void run() {
        PluginUtils.start(true);
        this.host.reader.speechEnabled = false;
        this.host.reader.hideSpeechControlMenu();
        MenuHost.reportEvent(this.host.reader, ReaderEvent.EVENT_CLICK_MENU_ITEM, new String[]{"9", null});
        ReaderHelper2.reportUbcEvent(ReaderEvent.UBC_EVENT_TOOLBAR_MENU_CLICK, "reader_setting", "auto_flip");
        ReaderHelper2.reportUbcEvent(ReaderEvent.UBC_EVENT_TOOLBAR_MENU_CLICK, "reader", "autostart");
        DanmuGuideManager.getInstance().postOpenGuide(false);
    }
}
