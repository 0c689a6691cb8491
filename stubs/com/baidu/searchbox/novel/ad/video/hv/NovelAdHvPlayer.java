package com.baidu.searchbox.novel.ad.video.hv;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public class NovelAdHvPlayer {
    public void stopPlayback() {
    }

    public void Y00prňY00prطň(boolean arg0) {
    }

    public void Xrf33ĬXrf33ࡂĬ() {
    }

    public void M2gtođM2gtoঢđ() {
    }

    public void tiapRėtiapRೞė(android.view.ViewGroup arg0) {
    }

    public void PfFYjĢPfFYjИĢ(boolean arg0) {
    }

    public void ZThDsĽZThDsʃĽ(com.lanmelor.AdPlayParams arg0) {
    }

    public void tZBK9ĕtZBK9ฤĕ() {
    }

    public void RrEL3ĵRrEL3ݶĵ() {
    }

    public void release() {
    }

    public void ZThDsĽZThDsʃĽ() {
    }

    public boolean NgFxIaćNgFxIaટć() {
        return false;
    }

    /** A play-state query; the stand-in player never plays, so false. */
    public boolean ho8mkĉho8mk͜ĉ() {
        return false;
    }

    /** A play-state query; the stand-in player never plays, so false. */
    public boolean wouaoząwouaozౖą() {
        return false;
    }

    public void J2bveŊJ2bveྨŊ(boolean arg0) {
    }

    public void s5lwnĦs5lwnཽĦ(int arg0) {
    }

    public void m6p4xĒm6p4xాĒ() {
    }

    public void JNTrKYĞJNTrKYࣩĞ(Object arg0) {
    }

    public void FMvfTłFMvfTѷł(Object arg0) {
    }

    public void mV6QDŇmV6QD႔Ň(Object arg0, Object arg1, Object arg2) {
    }

    public void FMvfTłFMvfTѷł(Object arg0, Object arg1) {
    }

    /** The inner player of this player; the stand-in has none. */
    public com.baidu.searchbox.noveladapter.videoplayer.NovelBaseVideoPlayer fjJQ4lĄfjJQ4lৌĄ() {
        return null;
    }

}
