/* Stand-in for the Haorui ad SDK (no registry serves it): ads show as a plain view with a close control and report show, click and close as the user acts. */
package cn.haorui.sdk.core.ad.recycler;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class RecyclerAdData {
    /** Fills the container with the plain ad; the click views report a click, Close reports close. */
    public void bindAdToView(Context context, ViewGroup container, List<View> clickViews, final RecylcerAdInteractionListener listener) {
        adstandin.PlainAd.showIn(container, "Ad", new adstandin.PlainAd.Events() {
            @Override
            public void onShow() {
            }

            @Override
            public void onClick() {
                listener.onAdClicked();
            }

            @Override
            public void onClose() {
                listener.onAdClosed();
            }
        });
        if (clickViews != null) {
            for (View v : clickViews) {
                if (v != container) {
                    v.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            listener.onAdClicked();
                        }
                    });
                }
            }
        }
    }
}
