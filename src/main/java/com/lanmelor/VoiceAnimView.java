package com.lanmelor;

/** Written from its callers. */

public class VoiceAnimView extends android.widget.FrameLayout {
    public VoiceAnimView(android.content.Context arg0, android.util.AttributeSet arg1) {
        super(arg0, arg1);
    }

    public void BfwkOQĀBfwkOQबĀ() {
    }

    public void setMode(int arg0) {
    }

    public void setIdle(int arg0) {
    }

    public void tZBK9ĕtZBK9ฤĕ() {
    }

    public boolean M2gtođM2gtoঢđ() {
        return false;
    }

    public void playAnimation(int arg0) {
    }

    public void applyTheme(int arg0) {
    }

    public void playAnim(int arg0) {
    }

    public void stopAnim(int arg0) {
    }

}
