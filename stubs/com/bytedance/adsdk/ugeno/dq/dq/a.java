package com.bytedance.adsdk.ugeno.dq.dq;

import com.bytedance.sdk.component.widget.recycler.RecyclerView;

/**
 * Stand-in for the ugeno template engine's list exposure tracker (CSJ SDK, no registry serves
 * it), written from ExposureScrollListener: told when the list comes to rest and after each
 * scroll; the listener reports the exposed items itself, so this one records nothing. The
 * project's CenterItemTracker is the tracker the list component hands in.
 */
public class a {

    /** The list came to rest. */
    public void wouaoząwouaozౖą(RecyclerView recyclerView) {
    }

    /** The list scrolled. */
    public void ymGUnwĆymGUnwОĆ() {
    }
}
