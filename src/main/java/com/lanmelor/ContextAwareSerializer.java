package com.lanmelor;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * A writer that, when class names are written, writes a value under the field name and type it
 * was declared with.
 */
public interface ContextAwareSerializer extends ResponseHandler {
    void writeWithContext(JsonSerializer serializer, Object object, Object fieldName, Type fieldType, int features)
            throws IOException;
}
