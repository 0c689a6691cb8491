package com.baidu.searchbox.discovery.novel.video.view;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public class NovelAdVideoView extends android.widget.FrameLayout {
    public NovelAdVideoView(android.content.Context arg0, android.util.AttributeSet arg1) {
        super(arg0, arg1);
    }

    public static void performAction(com.baidu.searchbox.discovery.novel.video.view.NovelAdVideoView arg0) {
    }

    public static com.baidu.searchbox.discovery.novel.video.view.NovelAdVideoView.AdData getAdData(com.baidu.searchbox.discovery.novel.video.view.NovelAdVideoView arg0) {
        return null;
    }

    public static class AdData {
        public static String sourceId;
    }

}
