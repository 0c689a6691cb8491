package com.lanmelor;

import ch.qos.logback.core.joran.util.PropertySetter;
import ch.qos.logback.core.joran.util.beans.BeanDescriptionCache;
import ch.qos.logback.core.util.AggregationType;

/**
 * The object that a nested configuration element is being built for; its properties are found
 * and set through logback's property setter.
 */
public class CompositionTarget {
    public final Object target;
    public PropertySetter setter;

    public CompositionTarget(Object target) {
        this.target = target;
    }

    public Object getTarget() {
        return target;
    }

    public PropertySetter getSetter() {
        if (setter == null) {
            setter = new PropertySetter(new BeanDescriptionCache(null), target);
        }
        return setter;
    }

    /** Status messages of the setter go to the logback context that the logger context holds. */
    public void setContext(ScheduledTaskHost context) {
        if (context instanceof LoggerContext) {
            getSetter().setContext(((LoggerContext) context).loggers);
        }
    }

    /** How the target takes the named property: a setter, an adder, of a basic or complex type. */
    public AggregationType getAggregationType(String name) {
        return getSetter().computeAggregationType(name);
    }

    /** Sets the named property from its text. */
    public void setProperty(String name, String value) {
        getSetter().setProperty(name, value);
    }

    /** Adds the text as one more value of the named collection property. */
    public void addProperty(String name, String value) {
        getSetter().addBasicProperty(name, value);
    }
}
