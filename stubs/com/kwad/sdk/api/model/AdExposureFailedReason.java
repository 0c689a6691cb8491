/* Stand-in for the Kuaishou ad SDK (no registry serves it): a plain full-screen ad with a close control that reports show, click and close as the user acts. */
package com.kwad.sdk.api.model;

public class AdExposureFailedReason {
    public int winEcpm;
    public String adnName;
}
