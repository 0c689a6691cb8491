package com.lanmelor;

import android.content.Context;

import com.bytedance.adsdk.ugeno.action.ActionHandler;

/**
 * Builds the ugeno action of one type; ItemRegistry keeps one creator per type (its key).
 */
public interface ActionCreator {

    /** The action type this creator builds, the key it is registered under. */
    String getKey();

    ActionHandler createAction(Context context);
}
