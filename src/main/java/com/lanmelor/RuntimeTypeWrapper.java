package com.lanmelor;

import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/**
 * Reads through the declared type's adapter; writes a value through the adapter of its runtime
 * type when that is more specific than the declared one.
 */
public final class RuntimeTypeWrapper<T> extends TypeAdapter<T> {
    public final Gson2 context;
    public final TypeAdapter<T> delegate;
    public final Type type;

    public RuntimeTypeWrapper(Gson2 context, TypeAdapter<T> delegate, Type type) {
        this.context = context;
        this.delegate = delegate;
        this.type = type;
    }

    @Override
    public T read(JsonReader3 in) {
        return delegate.read(in);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void write(JsonWriter2 out, T value) {
        TypeAdapter chosen = delegate;
        Type runtimeType = type;
        // Only an Object, a type variable or a plain class can be narrowed by the value's class.
        if (value != null && (type == Object.class || type instanceof TypeVariable || type instanceof Class)) {
            runtimeType = value.getClass();
        }
        if (runtimeType != type) {
            TypeAdapter runtimeTypeAdapter = context.getAdapter(new TypeToken2<>(runtimeType));
            if (!(runtimeTypeAdapter instanceof ReflectiveTypeAdapter)) {
                // A dedicated adapter of the runtime type wins.
                chosen = runtimeTypeAdapter;
            } else if (!(delegate instanceof ReflectiveTypeAdapter)) {
                // A dedicated adapter of the declared type wins over a reflective runtime one.
                chosen = delegate;
            } else {
                chosen = runtimeTypeAdapter;
            }
        }
        chosen.write(out, value);
    }
}
