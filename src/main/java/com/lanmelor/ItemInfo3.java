package com.lanmelor;

/** The raw ad under an ad answer's "info" (ItemDetail.info): the AdRawItem that Gson fills. */
public class ItemInfo3 extends AdRawItem {
}
