package com.lanmelor;

/** Written from its callers. */

public class NovelPromptHost {
    public static void showPrompt(com.lanmelor.NovelPromptHost arg0, int arg1) {
    }

    public long getTaskId() {
        return 0L;
    }

    public Object clickCount;
    public Object promptAnimation;
    public Object countView;
    public com.lanmelor.NovelPromptHost.FaceView faceView;
    public Object promptImage;
    public static class CountView {
    }

    public static class FaceView {
        public void setImageResource(int arg0) {
        }

    }

    public static class PromptImage {
    }

}
