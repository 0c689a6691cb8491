/* Stand-in for the ByteDance short-drama SDK (DJX, not served by any registry): events of the drama feed; none happen without content. */
package com.bytedance.sdk.djx.interfaces.listener;

import java.util.Map;

public abstract class IDJXDrawListener {
    public void onDJXPageChange(int position, Map<String, Object> map) {
    }

    public void onDJXVideoPlay(Map<String, Object> map) {
    }
}
