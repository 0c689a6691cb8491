/*
 * Declares a scored collection of widget states: adding or inserting with a value, index access to
 * items and weights, score lookups, a decay rate, normalization and clearing.
 */
package com.lanmelor;

public interface ScoreTable {
    void add(WidgetState widgetState, float value, boolean replace);
    void insert(WidgetState widgetState, float value);
    int size();
    WidgetState getItemAt(int index);
    void setDecay(float decayRate);
    float getWeightAt(int index);
    void normalize();
    void clear();
    float getScore(WidgetState widgetState, boolean includeWeight);
    float getSubscriberScore(Subscriber subscriber, boolean b);
    boolean contains(WidgetState widgetState);
    float baseScore(WidgetState widget);
}
