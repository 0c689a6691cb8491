package com.lanmelor;

/** Written from its callers. */

public class NovelPromptHost {
    public static void showPrompt(com.lanmelor.NovelPromptHost arg0, int arg1) {
    }

    public long getTaskId() {
        return 0L;
    }

    /** How often the update prompt was pressed on this page. */
    public int clickCount;
    public android.view.animation.Animation promptAnimation;
    public android.widget.TextView countView;
    public android.widget.ImageView faceView;
    public android.view.View promptImage;
}
