/*
 * Treats each Integer event as a trigger to call load() on the given AdLoader, when one is set.
 */
package com.lanmelor;

public class IntegerResultHandler implements EventListener2 {

    public final AdLoader callback;

    public IntegerResultHandler(PurchaseUtil purchaseUtil, AdLoader callback) {
        this.callback = callback;
    }

    @Override
    public void onEvent(Object result) {
        Integer integerResult = (Integer) result;
        if (callback != null) {
            callback.load();
        }
    }
}
