/*
 * Appends each loaded AdInfo to the loader's ad list; a null result, or a loader whose list is
 * null, is skipped, and empty results do nothing.
 */
package com.lanmelor;

import ad.sdk.core.model.bean.AdInfo;

public class ListCollector implements Callback6 {
    public final AdLoader2 loader;

    @Override
    public void onEmpty() {
    }

    public ListCollector(AdLoader2 loader) {
        this.loader = loader;
    }

    @Override
    public void onLoaded(Object o) {
        AdInfo data = (AdInfo) o;
        if (data != null && AdLoader2.getAdList(this.loader) != null) {
            AdLoader2.getAdList(this.loader).add(data);
        }
    }
}
