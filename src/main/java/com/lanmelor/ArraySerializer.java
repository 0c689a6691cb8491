/*
 * Writes an object array as a JSON array, sending each element to the stored element serializer
 * when its class matches exactly and to a serializer looked up per class otherwise.
 */
package com.lanmelor;

import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.IOException;
import java.lang.reflect.Type;

public class ArraySerializer implements ResponseHandler {
    public final Class<?> elementClass;
    public final ResponseHandler elementSerializer;

    public ArraySerializer(Class<?> elementClass, ResponseHandler elementSerializer) {
        this.elementClass = elementClass;
        this.elementSerializer = elementSerializer;
    }

    @Override
    public final void write(JsonSerializer serializer, Object object, Object fieldName, Type fieldType, int features) throws IOException {
        JsonWriter3 out2 = serializer.out;
        if (object == null) {
            // A null array goes through writeNull with the WriteNullListAsEmpty feature, so the
            // writer's settings decide between an empty list and null.
            out2.writeNull(SerializerFeature.WriteNullListAsEmpty);
            return;
        }
        Object[] values = (Object[]) object;
        int size = values.length;
        JsonPath originPath = serializer.path;
        serializer.pushContext(originPath, object, fieldName, 0);
        try {
            out2.append('[');
            boolean inStringClazz = object instanceof String[];
            for (int i = 0; i < size; i++) {
                if (i != 0) {
                    out2.append(',');
                }
                Object item = values[i];
                if (item == null) {
                    // Null elements print as null unless the array is a String[] and
                    // WriteNullStringAsEmpty is on, in which case they print as an empty string.
                    if (!out2.isEnabled(SerializerFeature.WriteNullStringAsEmpty) || !inStringClazz) {
                        out2.append("null");
                    } else {
                        out2.writeString("");
                    }
                } else if (item.getClass() == this.elementClass) {
                    this.elementSerializer.write(serializer, item, i, null, 0);
                } else {
                    serializer.getObjectWriter(item.getClass()).write(serializer, item, i, null, 0);
                }
            }
            out2.append(']');
        } finally {
            // Restores the path saved before pushContext even when an element write throws.
            serializer.path = originPath;
        }
    }
}
