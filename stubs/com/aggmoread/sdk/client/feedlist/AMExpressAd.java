/* Stand-in for the aggmoread ad SDK (no registry serves it): ads load at once and show as a plain view with a close control. */
package com.aggmoread.sdk.client.feedlist;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.aggmoread.sdk.client.AMAdLoadSlot;
import com.aggmoread.sdk.client.AMBaseAd;

/** A plain express ad: render() builds its view (title = click area, Close button). */
public class AMExpressAd extends AMBaseAd {
    private final Context context;
    private AMExpressInteractionListener listener;
    private View view;

    public AMExpressAd(Context context, AMAdLoadSlot slot) {
        super(slot);
        this.context = context;
    }

    public void setInteractionListener(AMExpressInteractionListener listener) {
        this.listener = listener;
    }

    public View getView() {
        return view;
    }

    public void renderActivity(Activity activity) {
        render(activity);
    }

    public void render() {
        render(context);
    }

    private void render(Context ctx) {
        final AMExpressAd ad = this;
        view = adstandin.PlainAd.inlineView(ctx, title(), new adstandin.PlainAd.Events() {
            @Override
            public void onShow() {
                if (listener != null) {
                    listener.onAdExposed(ad);
                }
            }

            @Override
            public void onClick() {
                if (listener != null) {
                    listener.onAdClicked(ad);
                }
            }

            @Override
            public void onClose() {
                if (listener != null) {
                    listener.onAdClosed(ad);
                }
            }
        });
        if (listener != null) {
            listener.onRenderSuccess(this);
        }
    }
}
