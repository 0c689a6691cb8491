/* Stand-in for the ByteDance short-drama SDK (DJX, not served by any registry): what the host unlocks: the drama, the episode count and how. */
package com.bytedance.sdk.djx.model;

public class DJXDramaUnlockInfo {
    public final long dramaId;
    public final int lockSet;
    public final DJXDramaUnlockMethod method;
    public final boolean isSuccess;
    public final Object extra;
    public final boolean cancelUnlock;
    public final DJXUnlockModeType modeType;

    public DJXDramaUnlockInfo(long dramaId, int lockSet, DJXDramaUnlockMethod method, boolean isSuccess,
                              Object extra, boolean cancelUnlock, DJXUnlockModeType modeType) {
        this.dramaId = dramaId;
        this.lockSet = lockSet;
        this.method = method;
        this.isSuccess = isSuccess;
        this.extra = extra;
        this.cancelUnlock = cancelUnlock;
        this.modeType = modeType;
    }
}
