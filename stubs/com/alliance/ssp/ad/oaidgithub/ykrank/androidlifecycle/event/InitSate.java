package com.alliance.ssp.ad.oaidgithub.ykrank.androidlifecycle.event;

/**
 * Stand-in for the Alliance SDK's relocated lifecycle library: how far an activity has come
 * (not seen, created, started or resumed).
 */
public enum InitSate {
    NONE,
    CREATED,
    STARTED,
    RESUMED
}
