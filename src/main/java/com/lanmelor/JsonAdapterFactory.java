package com.lanmelor;

import com.google.gson.annotations.JsonAdapter;

/**
 * Makes the adapter that a field's {@link JsonAdapter} annotation names: the annotation's class is
 * a {@link TypeAdapter} or a {@link TypeAdapterFactory}, built through the constructor provider.
 */
public class JsonAdapterFactory {

    @SuppressWarnings({"unchecked", "rawtypes"})
    public TypeAdapter<?> create(TypeAdapterProvider constructorConstructor, Gson2 gson, TypeToken2<?> type,
            JsonAdapter annotation) {
        Object instance = constructorConstructor.create(new TypeToken2<>(annotation.value())).get();
        TypeAdapter<?> typeAdapter;
        if (instance instanceof TypeAdapter) {
            typeAdapter = (TypeAdapter<?>) instance;
        } else if (instance instanceof TypeAdapterFactory) {
            typeAdapter = ((TypeAdapterFactory) instance).create(gson, type);
        } else {
            throw new IllegalArgumentException("Invalid attempt to bind an instance of "
                    + instance.getClass().getName() + " as a @JsonAdapter for " + type
                    + ". @JsonAdapter value must be a TypeAdapter or a TypeAdapterFactory.");
        }
        if (typeAdapter != null && annotation.nullSafe()) {
            typeAdapter = typeAdapter.nullSafe();
        }
        return typeAdapter;
    }
}
