package com.lanmelor;

import java.lang.reflect.Field;

/**
 * One field of a class bound to a JSON property: its name, the adapter of its value and whether it
 * is written and read.
 */
public class FieldBinding2 {
    public final String name;
    public final boolean serialized;
    public final boolean deserialized;
    public final Field field;
    /** The adapter came from the field's own annotation: it is used as it is, whatever the runtime type. */
    public final boolean isNullable;
    public final TypeAdapter typeAdapter;
    public final Gson2 context;
    /** The field's declared type. */
    public final TypeToken2<?> reader;
    public final boolean isPrimitive;

    /**
     * @param factory the factory that bound the field
     */
    public FieldBinding2(TypeAdapterFactory factory, String name, boolean serialized, boolean deserialized,
            Field field, boolean isNullable, TypeAdapter typeAdapter, Gson2 context, TypeToken2<?> reader,
            boolean isPrimitive) {
        this.name = name;
        this.serialized = serialized;
        this.deserialized = deserialized;
        this.field = field;
        this.isNullable = isNullable;
        this.typeAdapter = typeAdapter;
        this.context = context;
        this.reader = reader;
        this.isPrimitive = isPrimitive;
    }
}
