/*
 * Captures a generic type, either from an anonymous subclass's type argument or from a given Type,
 * canonicalized through TypeResolver. Equality compares the canonical types through TypeResolver,
 * and the hash is computed once from that type.
 */
package com.lanmelor;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

public class TypeToken2<T> {
    public final Class<? super T> rawType;
    public final int cachedHash;
    public final Type type;

    public TypeToken2() {
        // The no-arg form needs a parameterized subclass such as new TypeToken2<List<String>>()
        // {}; a raw subclass gives a Class superclass and is rejected.
        Type superclass = this.getClass().getGenericSuperclass();
        if (superclass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        } else {
            this.type = TypeResolver.canonicalize(((ParameterizedType)superclass).getActualTypeArguments()[0]);
            this.rawType = (Class)TypeResolver.getRawType(this.type);
            this.cachedHash = this.type.hashCode();
        }
    }

    public TypeToken2(Type type) {
        // A null type fails at once with NullPointerException.
        Objects.requireNonNull(type);
        this.type = TypeResolver.canonicalize(type);
        this.rawType = (Class<? super T>) TypeResolver.getRawType(this.type);
        this.cachedHash = this.type.hashCode();
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof TypeToken2 && TypeResolver.typesEqual(this.type, ((TypeToken2)o).type);
    }

    @Override
    public final int hashCode() {
        return this.cachedHash;
    }

    @Override
    public final String toString() {
        return TypeResolver.typeToString(this.type);
    }
}
