package com.baidu.searchbox.discovery.novel.video.view;

/** Written from its callers. */

public class NovelAdVideoView extends android.widget.FrameLayout {
    public NovelAdVideoView(android.content.Context arg0, android.util.AttributeSet arg1) {
        super(arg0, arg1);
    }

    public static boolean getAdData(com.baidu.searchbox.discovery.novel.video.view.NovelAdVideoView arg0) {
        return false;
    }

    public static void performAction(com.baidu.searchbox.discovery.novel.video.view.NovelAdVideoView arg0) {
    }

    public static class AdData {
    }

}
