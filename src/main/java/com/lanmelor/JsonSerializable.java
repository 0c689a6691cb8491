package com.lanmelor;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * A value that writes its own JSON form.
 */
public interface JsonSerializable {
    void write(JsonSerializer serializer, Object fieldName, Type fieldType, int features) throws IOException;
}
