/*
 * Serializes a JsonSerializable value by letting it write itself, and writes JSON null when the
 * value is null. One shared instance is exposed for reuse.
 */
package com.lanmelor;

import java.io.IOException;
import java.lang.reflect.Type;

public class ObjectWriter implements ResponseHandler {

    public static ObjectWriter INSTANCE = new ObjectWriter();

    @Override
    public void write(JsonSerializer serializer, Object object, Object fieldName, Type fieldType, int fieldFeatures)
            throws IOException {
        // Casting null is legal, so the null check below still runs; a non-null value of another
        // type throws ClassCastException here.
        JsonSerializable jsonSerializableObject = (JsonSerializable) object;
        if (jsonSerializableObject == null) {
            serializer.writeNull();
            return;
        }
        jsonSerializableObject.write(serializer, fieldName, fieldType, fieldFeatures);
    }

}
