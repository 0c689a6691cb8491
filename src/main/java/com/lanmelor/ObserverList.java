package com.lanmelor;

import android.database.DataSetObserver;

/**
 * 观察者，通知观察者，注册观察者，反注册观察者，反注册所有观察者
 */
public class ObserverList<T extends DataSetObserver> {

    /**
     * Every access locks this set, so registration changes and notifications never interleave
     * across threads.
     */
    public final ObserverSet<T> observers = new ObserverSet<T>();

    /**
     * Invokes {@link DataSetObserver#onChanged} on each observer.
     */
    public void notifyChanged() {
        synchronized (this.observers) {
            // Observers are called while the lock is held. Other threads cannot register or
            // unregister until every observer has been notified.
            for (T observer : this.observers) {
                observer.onChanged();
            }
        }
    }

    /**
     * Adds a new observer.
     *
     * @param observer The observer to add.
     * @throws IllegalArgumentException the observer is null.
     */
    public void registerObserver(T observer) {
        // Null is rejected before locking, so a null never enters the set.
        if (observer == null) {
            throw new IllegalArgumentException("The observer is null.");
        }
        synchronized (this.observers) {
            this.observers.addObserver(observer);
        }
    }

    /**
     * Invokes {@link DataSetObserver#onInvalidated} on each observer.
     */
    public void notifyInvalidated() {
        synchronized (this.observers) {
            for (T observer : this.observers) {
                observer.onInvalidated();
            }
        }
    }

    /**
     * Removes a previously registered observer. The observer must not be null.
     *
     * @param observer The observer to unregister.
     * @throws IllegalArgumentException the observer is null.
     */
    public void unregisterObserver(T observer) {
        if (observer == null) {
            throw new IllegalArgumentException("The observer is null.");
        }
        synchronized (this.observers) {
            this.observers.removeObserver(observer);
        }
    }

    /**
     * Remove all registered observer.
     */
    public void unregisterAll() {
        synchronized (this.observers) {
            // Drops every observer at once. Later notifications reach no one until new observers
            // register.
            this.observers.clear();
        }
    }
}
