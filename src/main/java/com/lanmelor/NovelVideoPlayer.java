package com.lanmelor;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ProgressBar;

import app.ad.model.AdDetail;
import com.baidu.searchbox.novel.ad.video.jv.widget.NovelAdJiliVideoView;
import com.baidu.searchbox.noveladapter.videoplayer.NovelBaseVideoPlayer;

public class NovelVideoPlayer extends NovelBaseVideoPlayer {
    public NovelVideoPlayer(Activity activity) {
        // The base player gets a "CyberVideoKernel" label and null as its third argument.
        super(activity, new TextLabel("CyberVideoKernel"), null);
    }

    @Override
    public void onRelease() {
    }

    public void setAdSource(AdDetail adDetail) {
    }

    public void setJiliView(NovelAdJiliVideoView novelAdJiliVideoView) {
    }

    public void setLogoText(String str) {
        TextUtils.isEmpty(str);
    }

    public void setProgressBar(ProgressBar progressBar) {
    }

    public void setSubtitle(String str) {
        TextUtils.isEmpty(str);
    }
}
