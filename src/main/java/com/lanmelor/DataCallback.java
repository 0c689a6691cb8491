/*
 * On each data delivery, casts the object to BookEventData and removes its config from
 * DefaultsHolder; completion does nothing.
 */
package com.lanmelor;

public class DataCallback implements AdLoadCallback {

    @Override
    public void onComplete() {
    }

    @Override
    public void onData(Object obj) {
        BookEventData bookEventData = (BookEventData)obj;
        if (bookEventData != null) DefaultsHolder.Companion.remove(bookEventData.config);
    }

    public DataCallback(EventDispatcher3 eventDispatcher) {
    }
}
