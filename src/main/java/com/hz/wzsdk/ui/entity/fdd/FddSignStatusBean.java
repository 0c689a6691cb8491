package com.hz.wzsdk.ui.entity.fdd;

/**
 * Data the server sends (or the app sends it), read and written by Gson by field name.
 */
public class FddSignStatusBean {
    private String actorSignTaskUrl;
    private int isSign;

    public String getActorSignTaskUrl() {
        return actorSignTaskUrl;
    }

    public int getIsSign() {
        return isSign;
    }
}
