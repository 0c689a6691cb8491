package com.lanmelor;

/**
 * The reader ad's stage listener, as ScreenStateListener is the chapter-tail ad's: on resume it
 * posts AdContainerHider for its ad host.
 */
public class AdStateListenerImpl implements com.lanmelor.StageListener {
    public final OverlayHost detailController;

    public AdStateListenerImpl(com.lanmelor.OverlayHost arg0) {
        this.detailController = arg0;
    }

    @Override
    public void onResume() {
        CursorUtils.postMain(new AdContainerHider(this));
    }
    @Override
    public void onPause() {
    }
    @Override
    public void onStop() {
    }
    @Override
    public void onStart() {
    }
}
