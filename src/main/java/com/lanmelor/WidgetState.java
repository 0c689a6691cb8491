/*
 * Holds the mutable state of one solver variable: indices, priority, progress, two nine-slot float
 * arrays and a growable, duplicate-free subscriber list. Subscribers are matched by identity, and
 * only the first subscriberCount slots are ever read. update records progress, notifies each
 * current subscriber once and empties the list, while reset restores starting values so the object
 * can be reused.
 */
package com.lanmelor;

import java.util.Arrays;

import androidx.constraintlayout.core.LinearSystem;

import layout.engine.solver.model.VariableType;

public class WidgetState {
    public boolean resolved;
    public int primaryIndex;
    public int secondaryIndex;
    public String label;
    public int priority;
    public float progress;
    public float[] values;
    public float[] scratch;
    public int revision;
    public VariableType type;
    public Subscriber[] subscribers;
    public int subscriberCount;
    public static int nextId = 1;
    public boolean updated;

    // the label argument is not stored
    public WidgetState(VariableType type, String label) {
        primaryIndex = -1;
        secondaryIndex = -1;
        priority = 0;
        updated = false;
        this.values = new float[9];
        this.scratch = new float[9];
        this.subscribers = new Subscriber[16];
        this.subscriberCount = 0;
        this.revision = 0;
        this.type = type;
    }

    /**
     * Only occupied slots are nulled, so an array that grew to 32 keeps that capacity after reset.
     */
    public void reset() {
        int i = 0;
        this.label = null;
        this.type = VariableType.UNKNOWN;
        this.priority = 0;
        this.primaryIndex = -1;
        this.secondaryIndex = -1;
        this.progress = 0.0f;
        this.updated = false;
        int count = subscriberCount;
        while (true) {
            if (i >= count) {
                break;
            }

            this.subscribers[i] = null;
            i++;
        }
        this.subscriberCount = 0;
        this.revision = 0;
        this.resolved = false;
        Arrays.fill(this.scratch, 0.0f);
    }

    /**
     * Each registered subscriber is told to detach the given listener. The list is then emptied by
     * count alone, so old references stay in the slots until overwritten.
     */
    public final void clearSubscribers(Subscriber listener) {
        int i = 0;
        int count = subscriberCount;
        while (i < count) {
            subscribers[i].detach(listener, false);
            i++;
        }
        subscriberCount = 0;
    }


    public final void removeSubscriber(Subscriber listener) {
        int i = 0;
        int count = subscriberCount;
        while (i < count) {
            if (subscribers[i] == listener) {
                // shift the remaining entries one slot to the left
                for (int j = i; j < count - 1; j++) {
                    subscribers[j] = subscribers[j + 1];
                }
                subscriberCount--;
                return;
            }
            i++;
        }
    }

    public final void addSubscriber(Subscriber listener) {
        int i = 0;
        int count;
        while (true) {
            count = subscriberCount;
            if (i >= count) {
                break;
            }

            if (subscribers[i] == listener) {
                return;
            }
            i++;
        }
        Subscriber[] temp = subscribers;
        // Capacity doubles when full: the 17th distinct subscriber grows the array from 16 to 32.
        if (count >= temp.length) {
            temp = Arrays.copyOf(temp, temp.length * 2);
        }
        subscribers = temp;
        subscribers[subscriberCount] = listener;
        subscriberCount++;
    }

    @Override
    public String toString() {
        // With no label the primary index is printed, so a fresh or reset state shows -1.
        String nullSafe = label;
        if (nullSafe == null) {
            StringBuilder builder = StringUtils3.newStringBuilder("");

            return builder.append(primaryIndex).toString();
        }

        StringBuilder builder = StringUtils3.newStringBuilder("");

        return builder.append(label).toString();
    }

    public void update(LinearSystem mSystem, float progress) {
        this.progress = progress;
        this.updated = true;
        int count = subscriberCount;
        for (int i = 0; i < count; i++) {
            subscribers[i].update(mSystem, this, false);
        }
        // Clearing after the loop makes notification one-shot, and subscribers added during the
        // callbacks sit at or beyond the captured count and are dropped too.
        this.subscriberCount = 0;
    }
}
