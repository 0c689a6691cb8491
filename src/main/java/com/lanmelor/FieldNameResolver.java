package com.lanmelor;

import java.lang.reflect.Field;

/**
 * Strategy for choosing the name of a reflected field. How the name is chosen is left to each
 * implementation.
 */
public interface FieldNameResolver {

    /**
     * Resolves a name for the given field.
     *
     * @param field field whose name is resolved.
     * @return the resolved name.
     */
    String resolveName(Field field);
}
