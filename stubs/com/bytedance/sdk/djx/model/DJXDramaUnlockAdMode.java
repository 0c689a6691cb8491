/* Stand-in for the ByteDance short-drama SDK (DJX, not served by any registry): who shows the unlock ad. */
package com.bytedance.sdk.djx.model;

public enum DJXDramaUnlockAdMode {
    MODE_COMMON, MODE_SPECIFIC
}
