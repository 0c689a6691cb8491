package com.lanmelor;

/** Written from its callers. */

public class ToneMenuHolder {
    public static com.lanmelor.ToneMenuHolder getInstance() {
        return null;
    }

    public static com.baidu.searchbox.novel.reader.tts.widget.tone.ToneMenuView createToneMenuView() {
        return null;
    }

    public com.lanmelor.ToneMenuHolder.ToneMenuView toneMenuView;
    public static class ToneMenuView {
        public boolean a() {
            return false;
        }

        public void dismiss() {
        }

    }

}
