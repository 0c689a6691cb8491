package com.lanmelor;

/**
 * What the buy-free-ad dialog ({@link NovelBuyFreeAdAuthDialog}) acts on: the host activity it
 * finishes and the source of the request (empty from the reading page, set from the bookshelf).
 */
public class BuyInfo extends ActivityOwner {
    public String source;
}
