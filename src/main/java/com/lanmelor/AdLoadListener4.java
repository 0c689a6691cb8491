package com.lanmelor;

import java.util.List;

/**
 * Hears the outcome of a draw/feed ad load: the loaded ad views, or the error.
 */
public interface AdLoadListener4 {
    void onAdLoaded(List<AdView> ads);

    void onError(AdError2 error);
}
