/*
 * Contract for an ad view: it exposes its Android View, takes an Activity, placement id and
 * listeners, returns ad info and can be destroyed.
 */
package com.lanmelor;

import android.app.Activity;
import android.view.View;

public interface AdView {
    View getAdView();
    void destroy();
    void setActivity(Activity activity);
    AdInfo3 getAdInfo();
    void setAdSourceListener(AdSourceLogListener listener);
    void setListener(TouchListener2 listener);
    void setPlacementId(String placementId);
}
