package com.lanmelor;

/** Written from its callers. */

public class AdStateListenerImpl implements com.lanmelor.StageListener {
    public AdStateListenerImpl(com.lanmelor.OverlayHost arg0) {
    }

    @Override
    public void onResume() {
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
