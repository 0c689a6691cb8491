/*
 * Type adapter factory that returns one fixed adapter when the requested raw type is exactly one
 * of two given classes, and null for every other type.
 */
package com.lanmelor;

public final class ExactTypeAdapterFactory implements TypeAdapterFactory {
    public final TypeAdapter adapter;
    public final Class matchType;
    public final Class type;

    public ExactTypeAdapterFactory(Class matchType2, Class type2, TypeAdapter adapter2) {
        this.matchType = matchType2;
        this.type = type2;
        this.adapter = adapter2;
    }

    @Override
    public <T> TypeAdapter<T> create(Gson2 gson, TypeToken2<T> type2) {
        Class<? super T> requestedType = type2.rawType;
        // Classes are compared by identity, so a subclass of either class does not match and gets
        // null.
        if (requestedType == this.matchType || requestedType == this.type) {
            return this.adapter;
        }
        return null;
    }

    @Override
    public String toString() {
        // Builds text of the form Factory[type=...+...,adapter=...], with type's name before the
        // plus and matchType's name after it.
        StringBuilder sb = StringUtils3.newBuilder("Factory[type=");
        sb.append(this.type.getName());
        sb.append("+");
        sb.append(this.matchType.getName());
        sb.append(",adapter=");
        return StringUtils3.appendAndFinish(sb, this.adapter, "]");
    }
}
