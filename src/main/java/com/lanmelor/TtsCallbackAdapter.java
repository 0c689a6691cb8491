package com.lanmelor;

/** Written from its callers: the tone menu's callback for a role played on the reader's voice part. */

public class TtsCallbackAdapter {
    public final ToneMenuController menu;

    public TtsCallbackAdapter(ToneMenuController menu, Object extra) {
        this.menu = menu;
    }
}
