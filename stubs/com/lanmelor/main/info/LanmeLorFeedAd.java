/* Stand-in for the ad aggregation SDK these ad plugins run in (outside code no registry serves): its dispatcher, ad info and plugin interfaces, called members only. */
package com.lanmelor.main.info;

import android.content.Context;
import android.view.View;

import com.kwad.sdk.api.model.AdExposureFailedReason;

public interface LanmeLorFeedAd {
    String getDesc();

    String getTitle();

    int getMaterialType();

    int getInteractionType();

    String imageUrl();

    int getECPM();

    View getFeedView(Context context);

    void doClick();

    void setMgDownLoadListener(LanmeLorDownloadListener listener);

    void uploadShow();

    void setVideoPlayConfig();

    void setVideoSoundEnable(boolean enable);

    void setBidEcpm(long winPrice, long secondPrice);

    void setMgInteractionListener(MgAdInteractionListener listener);

    void reportAdExposureFailed(int status, AdExposureFailedReason reason);

    void render();
}
