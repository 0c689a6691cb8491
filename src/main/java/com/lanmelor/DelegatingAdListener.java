/*
 * Passes ad-load results and errors on to a wrapped listener. When the delegate is null, both
 * callbacks do nothing.
 */
package com.lanmelor;

import java.util.List;

public class DelegatingAdListener implements AdLoadListener4 {

    public AdLoadListener4 delegate;

    public DelegatingAdListener(AdLoadListener4 delegate) {
        super();
        this.delegate = delegate;
    }

    @Override
    public void onAdLoaded(List<AdView> hzDrawAds) {
        if (delegate != null) {
            delegate.onAdLoaded(hzDrawAds);
        }
    }

    @Override
    public void onError(AdError2 errorCode) {
        if (delegate != null) {
            delegate.onError(errorCode);
        }
    }

}
