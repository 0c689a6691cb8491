package com.baidu.searchbox.noveladapter.videoplayer;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public class NovelBaseVideoPlayer extends com.baidu.searchbox.novel.ad.video.hv.NovelAdHvPlayer {
    public NovelBaseVideoPlayer(java.lang.Object arg0) {
    }

    public NovelBaseVideoPlayer(java.lang.Object context, java.lang.Object kernel, java.lang.Object extra) {
    }

    public void stopPlayer() {
    }

    public void startPlayer() {
    }

    /** Plays the video again from its start. */
    public void replay() {
        stopPlayer();
        startPlayer();
    }

    public void logMessage(String arg0) {
    }

    public int BfwkOQĀBfwkOQबĀ() {
        return 0;
    }

    /** The inner player of this player; the stand-in has none. */
    public NovelBaseVideoPlayer fjJQ4lĄfjJQ4lৌĄ() {
        return null;
    }

    public boolean isPlaying() {
        return false;
    }

    public com.baidu.searchbox.noveladapter.videoplayer.NovelBaseVideoPlayer.VideoView getVideoView() {
        return null;
    }

    public void onPrepared(com.lanmelor.NullNameProvider arg0) {
    }

    public void onPlaybackStopped() {
    }

    public int getPosition() {
        return 0;
    }

    public void onRelease() {
    }

    public static class VideoView {
    }

}
