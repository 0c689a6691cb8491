/* Stand-in for the ad aggregation SDK these ad plugins run in (outside code no registry serves): its dispatcher, ad info and plugin interfaces, called members only. */
package com.lanmelor.main.info;

import android.app.Activity;

public interface LanmeLorInterstitialAd {
    void show(Activity activity);

    void failNotice(String reason);

    void winNotice(String price);

    int getEcpm();

    void onDestory();
}
