/*
 * Holds a composition target, aggregation type and name, all fixed at construction, plus a mutable
 * enabled flag that the constructor leaves false.
 */
package com.lanmelor;

import ch.qos.logback.core.util.AggregationType;

public class CompositionLayerInfo {
    public final CompositionTarget composition;
    public final AggregationType type;
    public final String name;
    public boolean enabled;

    public CompositionLayerInfo(CompositionTarget composition, AggregationType type, String name) {
        this.composition = composition;
        this.type = type;
        this.name = name;
    }
}
