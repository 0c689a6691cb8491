/*
 * Tracks one shared ad-display state in a single static instance, moving between prepare, show,
 * freeze, remove and VIP-remove through small mutator methods. freeze and adaptAdState change the
 * state only from certain states, while removeAd, removeVip and reset overwrite it
 * unconditionally.
 */
package com.lanmelor;

import java.util.Stack;

import app.core.ad.state.model.AdDisplayState;

public class AdStateManager {
    public BaseAdItem currentAd;
    public Stack<BaseAdItem> adStack = new Stack<>();
    public AdDisplayState state = AdDisplayState.AD_PREPARE;

    public boolean enabled = true;

    public boolean paused = false;

    /**
     * Returns false only for AD_REMOVE and AD_VIP_REMOVE, and for any other enum value not listed
     * here.
     */
    public boolean isActive(){
        return this.state == AdDisplayState.AD_PREPARE || this.state == AdDisplayState.AD_SHOW || this.state == AdDisplayState.AD_FREEZE;
    }

    public void freeze(){
        // Freezing never overrides either removal state, so a removed ad stays removed.
        if (this.state != AdDisplayState.AD_VIP_REMOVE && this.state != AdDisplayState.AD_REMOVE){
            this.state = AdDisplayState.AD_FREEZE;
        }
    }

    public void removeAd(){
        // Overwrites any state, including AD_VIP_REMOVE.
        this.state = AdDisplayState.AD_REMOVE;
    }

    public void reset(){
        this.state = AdDisplayState.AD_PREPARE;
    }

    /** Returns a removed or frozen ad state to AD_SHOW. */
    public void adaptAdState(){
        // AD_VIP_REMOVE and AD_PREPARE are left unchanged.
        if (this.state == AdDisplayState.AD_REMOVE || this.state == AdDisplayState.AD_FREEZE){
            this.state = AdDisplayState.AD_SHOW;
        }
    }

    public void removeVip(){
        this.state = AdDisplayState.AD_VIP_REMOVE;
    }

    /**
     * The shared instance is created when the class loads. Its fields are public and mutable, so
     * callers read and write them directly.
     */
    public static AdStateManager instance = new AdStateManager();
}
