package com.lanmelor;

/** Written from its callers. */

public class ChapterInfo3 extends com.baidu.searchbox.novel.view.activity.NovelVoicePlayerActivity {
    public android.app.Activity getActivity() {
        return null;
    }

    public void setCover(String arg0) {
    }

    public void setSubtitle(String arg0) {
    }

    public void setBookCover(String arg0) {
    }

    public void showContent(String arg0) {
    }

    public void setPlayState(core.core.reader.tts.player.core.PlayState arg0) {
    }

    public void setTitle(String arg0) {
    }

    public void onPageLoaded(core.core.reader.tts.player.core.PlayState arg0) {
    }

    public void setToneText(java.lang.Object arg0) {
    }

    public void setLoading(boolean arg0) {
    }

}
