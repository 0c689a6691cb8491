package com.lanmelor;

import ch.qos.logback.core.util.AggregationType;

/**
 * What a nested basic-property element sets: the object (through its setter), how the property
 * is taken and its name.
 */
public class BasicPropertyData {
    public final CompositionTarget composition;
    public final AggregationType aggregationType;
    public final String propertyName;

    public BasicPropertyData(CompositionTarget composition, AggregationType aggregationType, String propertyName) {
        this.composition = composition;
        this.aggregationType = aggregationType;
        this.propertyName = propertyName;
    }
}
