package com.lanmelor;

public class SocketServer<T> {

    /**
     * Called with each event before it is sent; nothing to do by default.
     */
    public void onEvent(T event) {
    }

    /**
     * The converter that turns an event into what is sent; none by default.
     */
    public Converter<T> getConverter() {
        return null;
    }
}
