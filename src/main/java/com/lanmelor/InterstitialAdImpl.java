package com.lanmelor;

/**
 * An Alliance interstitial ad; its dialog (BackBlockingDialog) only holds it.
 */
public class InterstitialAdImpl {
}
