package com.lanmelor;

import java.util.LinkedHashSet;

/**
 * The registered observers in registration order, each once.
 */
public class ObserverSet<T> extends LinkedHashSet<T> {

    public void addObserver(T observer) {
        add(observer);
    }

    public void removeObserver(T observer) {
        remove(observer);
    }
}
