package com.lanmelor;

/**
 * A converter that takes only values of its own type; evaluate tells whether it takes the value.
 */
public interface ConditionalConverter {
    boolean evaluate(Object value);
}
