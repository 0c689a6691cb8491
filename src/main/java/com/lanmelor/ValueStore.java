/*
 * Interface for storing a value under a string key and reading that key's Type.
 */
package com.lanmelor;

import java.lang.reflect.Type;

public interface ValueStore extends Marker18 {

    void put(String key, Object value);

    Type getType(String key);

}
