package com.lanmelor;

/**
 * What an inline reader ad card (small, three-image, large, download) reports as the user sees
 * and taps it. The card hides itself getDelayMillis() after it is shown. The ad's data and config
 * are kept as the card builder hands them over; the taps themselves are handled by the card's
 * ad SDK views.
 */
public class AdViewListener {
    /** How long a shown card stays before it hides itself, when the ad says nothing else. */
    public static final int DEFAULT_DELAY_MILLIS = 3000;

    public boolean isFull;
    public boolean isLarge;
    /** The ad data (AdData2) and the card's ad config (AdConfig6) the card was built from. */
    public Object adData;
    public Object config;
    /** The ad id of the other card shown beside this one, if any. */
    public String otherId;
    public boolean shown;

    public AdViewListener() {
    }

    public AdViewListener(boolean isFull, boolean isLarge, Object adData, Object config, String otherId) {
        this.isFull = isFull;
        this.isLarge = isLarge;
        this.adData = adData;
        this.config = config;
        this.otherId = otherId;
    }

    public void onAdShown() {
        shown = true;
    }

    public void onAdHidden() {
        shown = false;
    }

    public void onTitleClick() {
    }

    public void onImageClick() {
    }

    public void onCardClick() {
    }

    public void onDetailClick() {
    }

    /** The sign's second action (the card asks to be refreshed or dropped). */
    public void onRefresh() {
    }

    /** The download button was tapped; the download itself is run by the button's task. */
    public void onDownloadClick() {
    }

    /** The download was confirmed; the download itself is run by the button's task. */
    public void onDownloadConfirm() {
    }

    public int getDelayMillis() {
        return DEFAULT_DELAY_MILLIS;
    }
}
