/* Stand-in for the ByteDance short-drama SDK (DJX, not served by any registry): opens a drama picked in the feed. */
package com.bytedance.sdk.djx;

import android.content.Context;

import com.bytedance.sdk.djx.model.DJXDrama;

public interface IDJXDramaDetailDelegate {
    void onEnter(Context context, DJXDrama drama, int index);
}
