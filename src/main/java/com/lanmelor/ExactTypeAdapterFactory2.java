/*
 * Type adapter factory that returns one fixed adapter for exactly two classes and declines every
 * other type.
 */
package com.lanmelor;

public final class ExactTypeAdapterFactory2 implements TypeAdapterFactory {
    public final Class type;
    public final Class secondaryType;
    public final TypeAdapter typeAdapter;

    public ExactTypeAdapterFactory2(Class type, Class secondaryType, TypeAdapter typeAdapter) {
        this.type = type;
        this.secondaryType = secondaryType;
        this.typeAdapter = typeAdapter;
    }

    @Override
    public <T> TypeAdapter<T> create(Gson2 gson, TypeToken2<T> typeToken) {
        Class<? super T> rawType = typeToken.rawType;
        // Compares raw classes by identity, so a subclass of either class is not matched and gets
        // null, meaning this factory offers no adapter for it.
        if (rawType == this.type || rawType == this.secondaryType) {
            return this.typeAdapter;
        }
        return null;
    }

    @Override
    public String toString() {
        StringBuilder builderOf = StringUtils3.builderOf("Factory[type=");
        builderOf.append(this.type.getName());
        builderOf.append("+");
        builderOf.append(this.secondaryType.getName());
        builderOf.append(",adapter=");
        return StringUtils3.appendAndToString(builderOf, this.typeAdapter, "]");
    }
}
