/*
 * Converts reference wrappers to and from JSON through one shared instance. deserialize parses the
 * single type argument as the wrapped value and wraps it in an AtomicReference, WeakReference or
 * SoftReference to match the raw type. write unwraps the referent and writes it as a plain value.
 */
package com.lanmelor;

import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicReference;

public class ReferenceTypeAdapter implements ResponseHandler, ObjectSerializer {

    public final static ReferenceTypeAdapter INSTANCE = new ReferenceTypeAdapter();

    @Override
    public <T> T deserialize(JsonParser3 parser, Type type, Object fieldName) {
        // The target type must be parameterized, such as WeakReference<User>; a raw type fails
        // this cast with ClassCastException, and here User would be parsed as the item.
        ParameterizedType paramType = (ParameterizedType) type;
        Type itemType = paramType.getActualTypeArguments()[0];
        Object item = parser.parseObject(itemType);
        Type rawType = paramType.getRawType();
        if (rawType == AtomicReference.class) {
            return (T) new AtomicReference<Object>(item);
        }
        if (rawType == WeakReference.class) {
            return (T) new WeakReference<Object>(item);
        }
        if (rawType == SoftReference.class) {
            return (T) new SoftReference<Object>(item);
        }
        // Any other raw type, even another Reference subclass, is rejected with its name as the
        // message.
        throw new UnsupportedOperationException(rawType.toString());
    }

    @Override
    public void write(JsonSerializer serializer, Object value, Object fieldName, Type fieldType, int features) throws IOException {
        Object item = null;
        if (value instanceof AtomicReference) {
            AtomicReference<Object> atomic = (AtomicReference<Object>) value;
            item = atomic.get();
        } else {
            // Every value that is not an AtomicReference is treated as a Reference, and a weak or
            // soft reference that has been cleared yields null, which is written as null.
            item = ((Reference<Object>) value).get();
        }
        serializer.writeValue(item);
    }

    @Override
    public int getFastMatchToken() {
        return 12;
    }
}
