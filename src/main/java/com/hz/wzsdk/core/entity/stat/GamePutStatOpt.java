package com.hz.wzsdk.core.entity.stat;

/**
 * Steps of a game promotion; the game stat report sends the ordinal.
 */
public enum GamePutStatOpt {
    ENTER,
    DOWNLOAD_START,
    DOWNLOADED,
    DOWNLOAD_FAILED
}
