/* Stand-in for the aggmoread ad SDK (no registry serves it): ads load at once and show as a plain view with a close control. */
package com.aggmoread.sdk.client.feedlist;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.aggmoread.sdk.client.AMAdLoadSlot;
import com.aggmoread.sdk.client.AMAdMediaListener;
import com.aggmoread.sdk.client.AMAdMediaView;
import com.aggmoread.sdk.client.AMAppInfo;
import com.aggmoread.sdk.client.AMBaseAd;

import java.util.Collections;
import java.util.List;

/** A self-render ad with a title and no image or video: bound views report exposure at once and a click on tap; the close view hides the ad. */
public class AMNativeAd extends AMBaseAd {
    public AMNativeAd(AMAdLoadSlot slot) {
        super(slot);
    }

    public boolean isVideoAd() {
        return false;
    }

    public boolean isAppAd() {
        return false;
    }

    public int getAppStatus() {
        return 0;
    }

    public AMAppInfo getAppInfo() {
        return null;
    }

    public int getAdPatternType() {
        return 1;
    }

    public String getTitle() {
        return title();
    }

    public String getDesc() {
        return "";
    }

    public String getIconUrl() {
        return "";
    }

    public String getImageUrl() {
        return "";
    }

    public List<String> getImageUrlList() {
        return Collections.emptyList();
    }

    public String getCTAText() {
        return "";
    }

    public void resume() {
    }

    public void resumeVideo() {
    }

    public void pauseVideo() {
    }

    public void bindMediaAdToView(AMAdMediaView mediaView, AMAdMediaListener listener) {
    }

    public boolean bindAdToView(Context context, final View adView, FrameLayout.LayoutParams choiceParams,
                                List<View> clickViews, View closeView, final AMNativeInteractionListener listener) {
        if (clickViews != null) {
            for (View v : clickViews) {
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onAdClicked();
                    }
                });
            }
        }
        if (closeView != null) {
            closeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    adView.setVisibility(View.GONE);
                }
            });
        }
        adstandin.PlainAd.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdExposed();
            }
        });
        return true;
    }
}
