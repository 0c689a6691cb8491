package com.lanmelor;

import host.ui.lifecycle.LifecycleEvent;
import support.component.lifecycle.LifecycleState;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The lifecycle of one owner: keeps its state and brings every observer to it, one event at a
 * time, in the order the observers were added.
 */
public class LifecycleRegistry extends AtomicStateListener {
    public final WeakReference<EventPayload> owner;
    public final Map<Marker33, LifecycleState> observers = new LinkedHashMap<>();
    public LifecycleState state = LifecycleState.INITIALIZED;

    public LifecycleRegistry(EventPayload owner) {
        this.owner = new WeakReference<>(owner);
    }

    /** Adds the observer and brings it up to the current state at once. */
    @Override
    public void onInvoke(Marker33 observer) {
        if (observers.containsKey(observer)) {
            return;
        }
        observers.put(observer, state == LifecycleState.DESTROYED ? LifecycleState.DESTROYED : LifecycleState.INITIALIZED);
        sync();
    }

    @Override
    public void onFinish(Marker33 observer) {
        observers.remove(observer);
    }

    public void moveToState(LifecycleState next) {
        if (state == next) {
            return;
        }
        state = next;
        sync();
    }

    /** Dispatches to each observer the events between its state and the current one. */
    public void sync() {
        EventPayload lifecycleOwner = owner.get();
        if (lifecycleOwner == null) {
            throw new IllegalStateException("LifecycleOwner of this LifecycleRegistry is already garbage collected.");
        }
        for (Marker33 observer : new ArrayList<>(observers.keySet())) {
            LifecycleState observerState;
            // An observer that removes itself while told of an event is told no more.
            while ((observerState = observers.get(observer)) != null && observerState != state) {
                LifecycleEvent event = observerState.compareTo(state) < 0
                        ? LifecycleEvent.upFrom(observerState) : LifecycleEvent.downFrom(observerState);
                if (event == null) {
                    // INITIALIZED and DESTROYED are left without an event.
                    observers.put(observer, state);
                    break;
                }
                observers.put(observer, event.getTargetState());
                if (observer instanceof EventCallback) {
                    ((EventCallback) observer).onStateChanged(lifecycleOwner, event);
                }
            }
        }
    }
}
