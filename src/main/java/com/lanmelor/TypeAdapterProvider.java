/*
 * Chooses how to construct an instance of a requested type, looking in the registered
 * InstanceCreator map first and falling back to reflection. create checks the exact type, then its
 * raw class, then a declared no-args constructor, then a standard collection or map
 * implementation, and finally a reflective factory, and the first match wins. Each returned
 * Supplier2 keeps a reference to this provider. The constructor stores the map it is given rather
 * than a copy, so later changes to that map affect later create calls.
 */
package com.lanmelor;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.EnumSet;
import java.util.Map;
import java.util.Objects;
import java.util.Queue;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentNavigableMap;

public final class TypeAdapterProvider {

    public final Map<Type, InstanceCreator<?>> instanceCreators;
    public final ReflectionAccessor reflectionAccessor = ReflectionAccessor.INSTANCE;

    public TypeAdapterProvider(Map<Type, InstanceCreator<?>> instanceCreators) {
        this.instanceCreators = instanceCreators;
    }

    /** Returns a creator that constructs an instance of the requested type. */
    @SuppressWarnings("unchecked")
    public <T> Supplier2<T> create(TypeToken2<T> typeToken) {
        final Type type = typeToken.type;
        Class<? super T> rawType = typeToken.rawType;

        // A creator registered for the full generic type, such as List<String>, takes priority
        // over one registered for the raw List class.
        InstanceCreator<T> typeCreator = (InstanceCreator<T>) instanceCreators.get(type);
        if (typeCreator != null) {
            return (Supplier2<T>) new InstanceCreatorFactory(this, type);
        }

        InstanceCreator<T> rawTypeCreator = (InstanceCreator<T>) instanceCreators.get(rawType);
        if (rawTypeCreator != null) {
            return (Supplier2<T>) new RawTypeCreator(this, type);
        }

        // A type with its own no-args constructor uses it even when it is a Collection or Map:
        // ArrayList never reaches the defaults below, while an interface such as List has no
        // constructor and does.
        Supplier2<T> constructorCreator = newDefaultConstructorCreator(rawType);
        if (constructorCreator != null) {
            return constructorCreator;
        }

        Supplier2<T> defaultImplementation = newDefaultImplementationCreator(type, rawType);
        if (defaultImplementation != null) {
            return defaultImplementation;
        }

        return newReflectiveCreator(type, rawType);
    }

    @SuppressWarnings("unchecked")
    private <T> Supplier2<T> newReflectiveCreator(final Type type, final Class<? super T> rawType){
        return (Supplier2<T>) new ReflectiveFactory(this, rawType, type);
    }

    /** Constructors for common interface types like Map and List and their subtypes. */
    @SuppressWarnings("unchecked") // use runtime checks to guarantee that 'T' is what it is
    private <T> Supplier2<T> newDefaultImplementationCreator(Type type, Class<? super T> rawType) {
        // Subtypes must be tested before their supertypes: an EnumSet or SortedSet is also a Set,
        // and a ConcurrentNavigableMap is also a ConcurrentMap and a SortedMap.
        if (Collection.class.isAssignableFrom(rawType)) {
            if (SortedSet.class.isAssignableFrom(rawType)) {
                return (Supplier2<T>) new TreeSetFactory(this);
            } else if (EnumSet.class.isAssignableFrom(rawType)) {
                return (Supplier2<T>) new EnumSetCreator(this, type);
            } else if (Set.class.isAssignableFrom(rawType)) {
                return (Supplier2<T>) new SetFactory(this);
            } else if (Queue.class.isAssignableFrom(rawType)) {
                return (Supplier2<T>) new QueueFactory(this);
            } else {
                return (Supplier2<T>) new CollectionFactory(this);
            }
        } else if (Map.class.isAssignableFrom(rawType)) {
            if (ConcurrentNavigableMap.class.isAssignableFrom(rawType)) {
                return (Supplier2<T>) new SkipListMapFactory(this);
            } else if (ConcurrentMap.class.isAssignableFrom(rawType)) {
                return (Supplier2<T>) new ConcurrentMapSupplier(this);
            } else if (SortedMap.class.isAssignableFrom(rawType)) {
                return (Supplier2<T>) new TreeMapFactory(this);
            } else {
                // maps whose key type is not a String
                if (type instanceof ParameterizedType) {
                    // The first type argument is resolved to its raw class. Map<Integer, V>
                    // therefore picks MapAsArrayFactory, while Map<String, V> or a raw,
                    // unparameterized Map falls through to ObjectFactory.
                    Type keyType = ((ParameterizedType) type).getActualTypeArguments()[0];
                    Objects.requireNonNull(keyType);
                    Type resolvedKeyType = TypeResolver.resolve(keyType);
                    Class keyRawType = TypeResolver.getRawType(resolvedKeyType);
                    resolvedKeyType.hashCode();
                    if (!String.class.isAssignableFrom(keyRawType)) {
                        return (Supplier2<T>) new MapAsArrayFactory(this);
                    }
                }
                return (Supplier2<T>) new ObjectFactory(this);
            }
        }

        // Null means rawType is neither a Collection nor a Map, so create moves on to the
        // reflective factory.
        return null;
    }

    /**
     * Creator that calls the type's declared no-args constructor, or null if there is none.
     */
    @SuppressWarnings("unchecked")
    private <T> Supplier2<T> newDefaultConstructorCreator(Class<? super T> rawType) {
        try {
            // getDeclaredConstructor also finds a private constructor, which is why the
            // constructor is made accessible before it is wrapped.
            final Constructor<? super T> constructor = rawType.getDeclaredConstructor();
            if (!constructor.isAccessible()) {
                reflectionAccessor.makeAccessible(constructor);
            }
            return (Supplier2<T>) new ConstructorCreator(this, constructor);
        } catch (NoSuchMethodException e) {
            // there's no default constructor
            return null;
        }
    }

    @Override
    public String toString() {
        return instanceCreators.toString();
    }
}
