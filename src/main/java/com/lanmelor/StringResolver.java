package com.lanmelor;

/**
 * Declares one lookup that maps an object, a key and a default value to a string.
 */
public interface StringResolver extends Marker30 {
    String resolve(Object obj, String key, Object defaultValue);
}
