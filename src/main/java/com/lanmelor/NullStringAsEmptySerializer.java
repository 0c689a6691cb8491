/*
 * Writes a value for fastjson as a string: null goes through writeNull with
 * WriteNullStringAsEmpty, and any other object is written as the JSON string of its toString().
 */
package com.lanmelor;

import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.IOException;
import java.lang.reflect.Type;

public class NullStringAsEmptySerializer implements ResponseHandler {
    /**
     * One shared instance is enough because the class keeps no state.
     */
    public static final NullStringAsEmptySerializer INSTANCE = new NullStringAsEmptySerializer();

    @Override
    public void write(JsonSerializer jsonSerializer, Object obj, Object fieldName, Type type, int features) throws IOException {
        if (obj == null) {
            jsonSerializer.out.writeNull(SerializerFeature.WriteNullStringAsEmpty);
        } else {
            jsonSerializer.out.writeString(obj.toString());
        }
    }
}
