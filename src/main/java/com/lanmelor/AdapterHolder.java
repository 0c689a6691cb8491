package com.lanmelor;

/**
 * Serves one adapter for a type and all its subtypes: for each requested subtype it hands out a
 * ClassTypeAdapter2, which reads through the held adapter and checks that the value read is of the
 * requested type.
 */
public final class AdapterHolder implements TypeAdapterFactory {
    public final Class type;
    public final TypeAdapter typeAdapter;

    public AdapterHolder(Class type, TypeAdapter typeAdapter) {
        this.type = type;
        this.typeAdapter = typeAdapter;
    }

    @Override
    public <T> TypeAdapter<T> create(Gson2 gson, TypeToken2<T> typeToken) {
        Class<? super T> rawType = typeToken.rawType;
        // Types outside the hierarchy get no adapter from this factory.
        if (!this.type.isAssignableFrom(rawType)) {
            return null;
        }
        return (TypeAdapter<T>) new ClassTypeAdapter2(this, rawType);
    }
}
