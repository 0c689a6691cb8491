package com.baidu.searchbox.novel.ad.inner.widget.sub;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public class NovelAdInnerDownloadBtnView extends android.widget.FrameLayout {
    public NovelAdInnerDownloadBtnView(android.content.Context arg0, android.util.AttributeSet arg1) {
        super(arg0, arg1);
    }

    public void setDownloadMode(com.lanmelor.Popup arg0) {
    }

    public void PJkMGğPJkMGݛğ() {
    }

    public a callback;

    public void setCallback(a arg0) {
        callback = arg0;
    }

    /** The button's card came into view. */
    public void onCardShown() {
        setVisibility(VISIBLE);
    }

    /** The button's card went out of view. */
    public void onCardHidden() {
    }

    public void setNovelAdInnerDownloadHelper(com.lanmelor.DownloadHelper arg0) {
    }

    /** Told of the button's download events; every event is optional. */
    public interface a {
    }

    /** Told of a tap on the button (a) and of a confirmed download (b). */
    public interface b {
        void a();

        void b();
    }

    public b listener;

    public void setListener(b arg0) {
        listener = arg0;
    }

    /** Whether the button is shown and whether its colour animation is paused (as the detail button keeps them). */
    public boolean visible;
    public boolean paused;

    /** Sets {@link #visible}. */
    public static void R2Hj8ěR2Hj8ॷě(NovelAdInnerDownloadBtnView view, boolean visible) {
        view.visible = visible;
    }

    /** Sets {@link #paused}. */
    public static void DolxnĖDolxnෆĖ(NovelAdInnerDownloadBtnView view, boolean paused) {
        view.paused = paused;
    }

}
