package com.hz.wzsdk.core.entity.stat;

/**
 * Where a share started, reported as its index (loc) with the share statistics.
 */
public enum ShareLoc {
    H5, Invitation, Fission, GAME, APP_DETAIL;

    public int indexOf() {
        return ordinal() + 1;
    }
}
