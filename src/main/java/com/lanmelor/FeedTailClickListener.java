package com.lanmelor;

/** Clicks on the tail of a feed video ad, as the player's tail view reports them. */
public interface FeedTailClickListener {
    void onIconClick();

    void onTurnToNextPage();

    void onUsernameClick();

    void onHotAreaClick();
}
