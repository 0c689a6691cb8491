/*
 * Contract for a view-based ad: load it into a ViewGroup for a position id, attach a listener and
 * extras, then show it, or do both at once.
 */
package com.lanmelor;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.Map;

public interface AdViewController extends BaseAdApi {

    void loadAd(final ViewGroup container, final String posId);

    void setListener(AdViewListener listener);

    void setExtras(Map<String, Object> extraData);

    void show(final ViewGroup container);

    void loadAndShow(final Activity activity, final ViewGroup container, final String posId);
}
