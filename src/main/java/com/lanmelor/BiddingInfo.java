/*
 * Plain holder for one bid: the ad data object, the price as an unparsed string and an optional
 * BiddingExtra. Fields are public and mutable, and the getters return them directly.
 */
package com.lanmelor;

public class BiddingInfo {

    public Object adData;
    public String price;
    public BiddingExtra extra;

    /**
     * Any argument may be null; toString then prints "null" for it, since string concatenation
     * accepts null.
     */
    public BiddingInfo(Object adData, String price, BiddingExtra extra) {
        this.adData = adData;
        this.price = price;
        this.extra = extra;
    }

    public Object getAdData() {
        return adData;
    }

    public BiddingExtra getExtra() {
        return extra;
    }

    @Override
    public String toString() {
        return "UnionATBiddingInfo{" +
                "adData=" + adData +
                ", price='" + price + '\'' +
                ", extra =" + extra +
                '}';
    }

    public String getPrice() {
        return this.price;
    }

    /**
     * Carries two untyped objects with the bid; this class reads them only in its getters and
     * toString.
     */
    public static class BiddingExtra {

        public Object listenerObject;
        public Object other;

        public BiddingExtra(Object listenerObject, Object other) {
            this.listenerObject = listenerObject;
            this.other = other;
        }

        public Object getListenerObject() {
            return listenerObject;
        }

        public Object getOther() {
            return other;
        }

        @Override
        public String toString() {
            return "BiddingInfoExtra{" +
                    "listenerObject=" + listenerObject +
                    ", other=" + other +
                    '}';
        }
    }
}
