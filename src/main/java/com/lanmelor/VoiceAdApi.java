/*
 * Voice ad contract: set code id and listener, load for a placement, then show.
 */
package com.lanmelor;

import android.app.Activity;

public interface VoiceAdApi extends BaseAdApi {
    void setCodeId(String codeId);

    void loadAd(Activity activity,String posId);

    void show();

    void show(Activity activity);

    void setListener(AdListener listener);
}
