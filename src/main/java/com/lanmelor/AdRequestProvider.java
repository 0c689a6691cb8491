package com.lanmelor;

/**
 * Description: Ad request parameter
 */
public interface AdRequestProvider extends EventPayload {
    /**
     * Get the Ad Request
     *
     * @return the ad request
     */
    AdRequest getAdRequest();
}
