/* Stand-in for the ByteDance short-drama SDK (DJX, not served by any registry): events of the drama player; none happen without content. */
package com.bytedance.sdk.djx.interfaces.listener;

import java.util.Map;

public abstract class IDJXDramaListener {
    public void onDJXPageChange(int position, Map<String, Object> map) {
    }

    public void onDJXRequestFail(int code, String msg, Map<String, Object> extra) {
    }

    public void onDJXVideoPlay(Map<String, Object> map) {
    }
}
