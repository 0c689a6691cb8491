/* Stand-in for the ByteDance short-drama SDK (DJX, not served by any registry): unlock kinds. */
package com.bytedance.sdk.djx.model;

public enum DJXUnlockModeType {
    UNLOCKTYPE_DEFAULT
}
