package com.hz.wzsdk.core.bll.quick;

/**
 * A navigator whose pages live in a script (React) module: quick actions reach it as named
 * events with their parameters.
 */
public abstract class ReactProcessor extends QuickNavigator {

    public abstract void dispatchEvent(String modOpt, String params);
}
