/*
 * Subclasses the novel base video player, passing the activity, a TextLabel built from
 * "CyberVideoKernel" and null to its constructor; the bind and check methods take their arguments
 * and act on none of them, the checks only returning early when TextUtils reports the string as
 * null or empty.
 */
package com.lanmelor;

import android.app.Activity;
import android.text.TextUtils;

import com.baidu.searchbox.discovery.novel.video.view.NovelAdVideoView;
import com.baidu.searchbox.noveladapter.videoplayer.NovelBaseVideoPlayer;

public class CyberVideoPlayer extends NovelBaseVideoPlayer {

    public CyberVideoPlayer(Activity p) {
        super(p, new TextLabel("CyberVideoKernel"), null);
    }

    public void bindView(NovelAdVideoView view) {
    }

    public void bindSource(u141d.u141d.u37a.u2be.u2cf.u2cd.a d) {

    }

    public void checkPath(String p) {
        if (TextUtils.isEmpty(p)) return;
    }

    public void checkUrl(String s) {
        if (TextUtils.isEmpty(s)) return;
    }

}
