/*
 * Callback pair notified when a wrapped view is attached or detached.
 */
package com.lanmelor;

import android.view.View;

public interface ViewAttachListener {
    void onViewAttached(com.bytedance.adsdk.ugeno.ox.ox<View> view);
    void onViewDetached(com.bytedance.adsdk.ugeno.ox.ox<View> view);
}
