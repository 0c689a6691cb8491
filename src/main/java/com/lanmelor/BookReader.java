package com.lanmelor;

/** Written from its callers. */

public class BookReader {
    public void onVoiceStopped() {
    }

    public void release(android.content.Context arg0) {
    }

    public void sendEvent(String arg0, org.json.JSONObject arg1) {
    }

    public void sendEvent(String arg0, java.lang.Object arg1) {
    }

    public void refresh(boolean arg0, boolean arg1) {
    }

    public android.view.View findView(String arg0, Object arg1) {
        return null;
    }

    public void setMode(int arg0) {
    }

    public com.lanmelor.BaseBookInfo processBookInfo(com.lanmelor.BaseBookInfo arg0) {
        return null;
    }

    public void logEvent(String arg0, String arg1) {
    }

    public boolean shouldShowLastPage(String arg0) {
        return false;
    }

}
