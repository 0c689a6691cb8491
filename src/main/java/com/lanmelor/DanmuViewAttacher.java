package com.lanmelor;

import android.view.View;
import android.view.ViewGroup;

/**
 * Gets the danmu view from the novel bridge under the "GET_NOVEL_DANMU_SHOW_VIEW" key and moves it
 * into the given parent. It does nothing when the bridge or view is null. Otherwise it first
 * detaches the view from any ViewGroup parent, since a view can have only one, then clears the
 * parent and adds the view.
 */
public class DanmuViewAttacher {
    public void attachDanmuView(ViewGroup parent) {

        View view;
        BookHelper interfaceDelegate = ReaderUtility.getNovelBridge();
        if (interfaceDelegate != null) {
            view = interfaceDelegate.getView("GET_NOVEL_DANMU_SHOW_VIEW", (View) null);
        } else {
            view = null;
        }
        if (view == null) {
            return;
        }
        if (view.getParent() != null && ViewGroup.class.isInstance(view.getParent())) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        if (parent != null) {
            parent.removeAllViews();
            parent.addView(view);
        }
    }
}
