package com.lanmelor;

/**
 * The vertical video ad's click handler for one feed card, handed to the player with the
 * card's slot and display rule (see AdRequestBase).
 */
public class VideoAdCallback extends AdRequestBase {
    public VideoAdCallback(boolean largeMode, FeedCard card, String slotId, Flags rule) {
        super(largeMode, card, slotId, rule);
    }
}
