package com.lanmelor;

/** Written from its callers. */

public class ToneMenuHolder {
    private static ToneMenuHolder sInstance;

    public static synchronized ToneMenuHolder getInstance() {
        if (sInstance == null) {
            sInstance = new ToneMenuHolder();
        }
        return sInstance;
    }

    /** Makes the reader's tone menu and keeps it, so the pay popup can dismiss it when shown. */
    public com.baidu.searchbox.novel.reader.tts.widget.tone.ToneMenuView createToneMenuView() {
        toneMenuView = new com.baidu.searchbox.novel.reader.tts.widget.tone.ToneMenuView(AppEnvironment.getContext());
        return toneMenuView;
    }

    public com.baidu.searchbox.novel.reader.tts.widget.tone.ToneMenuView toneMenuView;

}
