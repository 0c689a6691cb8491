/* Stand-in for the Baidu ad SDK (no registry serves it): an express ad that renders as a plain view with a close control and reports show and click as the user acts. */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;

public class ExpressResponse {
    public interface ExpressInteractionListener {
        void onAdClick();

        void onAdExposed();

        void onAdRenderFail(View view, String reason, int code);

        void onAdRenderSuccess(View view, float width, float height);

        void onAdUnionClick();
    }

    public final Context context;
    public ExpressInteractionListener listener;
    public View adView;
    public String ecpmLevel = "0";

    public ExpressResponse(Context context) {
        this.context = context;
    }

    public void setInteractionListener(ExpressInteractionListener listener) {
        this.listener = listener;
    }

    public String getECPMLevel() {
        return ecpmLevel;
    }

    public View getExpressAdView() {
        return adView;
    }

    public void render() {
        adView = adstandin.PlainAd.inlineView(context, "Ad", new adstandin.PlainAd.Events() {
            @Override
            public void onShow() {
                if (listener != null) {
                    listener.onAdExposed();
                }
            }

            @Override
            public void onClick() {
                if (listener != null) {
                    listener.onAdClick();
                }
            }

            @Override
            public void onClose() {
                adView.setVisibility(View.GONE);
            }
        });
        if (listener != null) {
            listener.onAdRenderSuccess(adView, 0, 0);
        }
    }
}
