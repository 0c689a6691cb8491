/*
 * Wraps a feed ad view and, optionally, an express feed ad. render and destroy pass on to the
 * express ad only while it is set.
 */
package com.lanmelor;

import android.view.View;

/**
 * Feed广告 View 包装类
 *
 */
public final class FeedAdViewWrapper extends AdViewBase {
    public View view;
    public ExpressFeedAdImpl expressAd = null;


    public FeedAdViewWrapper(View view) {
        this.view = view;
    }


    @Override
    public final String getType() {
        return ErrorCodes.CODE_1;
    }


    @Override
    public final void render() {
        if (expressAd != null) {
            expressAd.render();
        }
    }


    @Override
    public final void destroy() {
        // Base cleanup runs before the express ad is destroyed.
        super.destroy();

        AdLog.logError("ADallianceLogReport", "NMExpressFeedAdView destroy");
        if (expressAd != null) {
            expressAd.destroy();
        }
    }

}
