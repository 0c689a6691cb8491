package com.alliance.ssp.ad.oaidgithub.ykrank.androidlifecycle.event;

/**
 * Stand-in for the Alliance SDK's relocated lifecycle library: the activity events a listener can
 * be bound to.
 */
public enum ActivityEvent {
    START, RESUME, PAUSE, STOP, DESTROY
}
