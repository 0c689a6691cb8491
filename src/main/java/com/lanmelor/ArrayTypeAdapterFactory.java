/*
 * Builds type adapters for arrays: a plain array class or a generic array type gets the component
 * type's adapter wrapped with its raw class, and every other type is declined with null.
 */
package com.lanmelor;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

public final class ArrayTypeAdapterFactory implements TypeAdapterFactory {
  @Override public <T> TypeAdapter<T> create(Gson2 gson, TypeToken2<T> typeToken) {
    Type type = typeToken.type;
    if (!(type instanceof GenericArrayType)
        && !(type instanceof Class && ((Class<?>) type).isArray())) {
      return null;
    }

    Type componentType = TypeResolver.getArrayComponentType(type);
    TypeAdapter componentTypeAdapter = gson.getAdapter(new TypeToken2<>(componentType));
    return new ArrayTypeAdapter<>(gson, componentTypeAdapter, TypeResolver.getRawType(componentType));
  }
}
