/* Stand-in for the ByteDance short-drama SDK (DJX, not served by any registry): the outcome of the host's unlock ad. */
package com.bytedance.sdk.djx;

import java.util.Map;

public class DJXRewardAdResult {
    public final boolean verified;
    public final Map<String, Object> extra;

    public DJXRewardAdResult(boolean verified, Map<String, Object> extra) {
        this.verified = verified;
        this.extra = extra;
    }
}
