/* Stand-in for the ad aggregation SDK these ad plugins run in (outside code no registry serves): its dispatcher, ad info and plugin interfaces, called members only. */
package com.lanmelor.main.info;

import android.view.ViewGroup;

/** The ad slot a plugin serves: the container a splash ad shows in. */
public class LanmeLorAD {
    public ViewGroup view;

    public ViewGroup getView() {
        return view;
    }
}
