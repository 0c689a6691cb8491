/*
 * Keeps the given AdConfig in a final field for later reads.
 */
package com.lanmelor;

public class AdConfigHolder2 {
    public final AdConfig adConfig;

    public AdConfigHolder2(LightBrowserBridge navigationController, AdConfig adConfig) {

        this.adConfig = adConfig;
    }



}
