package com.lanmelor;

/**
 * What the free-ad auth dialog ({@link AuthDialogFragment}) reports to: the buy button's tap, and
 * the host activity that its close button finishes.
 */
public abstract class FreeAdAuthCallback extends ActivityOwner {
    public abstract void onBuyClick();
}
