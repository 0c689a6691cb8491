package com.lanmelor;

import com.google.gson.stream.JsonToken;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a JSON array into a Java array of the component type, and writes one back, each element
 * through the component's adapter.
 */
public final class ArrayTypeAdapter<E> extends TypeAdapter<Object> {
    public final Class<E> componentType;
    public final TypeAdapter<E> componentTypeAdapter;

    public ArrayTypeAdapter(Gson2 context, TypeAdapter<E> componentTypeAdapter, Class<E> componentType) {
        this.componentTypeAdapter = new RuntimeTypeWrapper<>(context, componentTypeAdapter, componentType);
        this.componentType = componentType;
    }

    @Override
    public Object read(JsonReader3 in) {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        List<E> list = new ArrayList<>();
        in.beginArray();
        while (in.hasNext()) {
            list.add(componentTypeAdapter.read(in));
        }
        in.endArray();
        // Array.set unboxes the elements into an array of a primitive component type.
        Object array = Array.newInstance(componentType, list.size());
        for (int i = 0; i < list.size(); i++) {
            Array.set(array, i, list.get(i));
        }
        return array;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void write(JsonWriter2 out, Object array) {
        if (array == null) {
            out.nullValue();
            return;
        }
        out.beginArray();
        for (int i = 0, length = Array.getLength(array); i < length; i++) {
            componentTypeAdapter.write(out, (E) Array.get(array, i));
        }
        out.endArray();
    }
}
