package com.lanmelor;

import java.lang.reflect.Type;
import java.util.Set;

/**
 * A serializer that also declares the set of types it handles.
 */
public interface TypeProvider extends ObjectSerializer {

    /**
     * Provides the types that this serializer/deserializer is able to work with.
     *
     * @return the set of supported types.
     */
    Set<Type> getTypes();
}
