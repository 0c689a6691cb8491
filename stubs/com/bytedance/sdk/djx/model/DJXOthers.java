/* Stand-in for the ByteDance short-drama SDK (DJX, not served by any registry): extra data that comes with an answer. */
package com.bytedance.sdk.djx.model;

public class DJXOthers {
    public boolean hasMore;
}
