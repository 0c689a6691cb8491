/*
 * Builds a reflective JSON adapter for a class by walking it and each superclass up to Object,
 * binding each declared field that passes filter to one or more JSON names. filter applies the
 * Excluder's type, modifier, version, synthetic, @Expose, inner or anonymous class and strategy
 * checks, once for serialization and once for deserialization. Names come from JsonKey (primary
 * plus alternates) or from the FieldNameResolver. A field's adapter comes from its @JsonAdapter
 * through jsonAdapterFactory, or else from gson. Bindings collect in a LinkedHashMap keyed by
 * name, in declaration order, and go with the constructor supplier into ReflectiveTypeAdapter.
 */
package com.lanmelor;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.Since;
import com.google.gson.annotations.Until;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ReflectiveTypeAdapterFactory implements TypeAdapterFactory {
    public final TypeAdapterProvider constructorConstructor;
    public final FieldNameResolver fieldNamingStrategy;
    public final Excluder excluder;
    public final JsonAdapterFactory jsonAdapterFactory;
    public final ReflectionAccessor accessor = ReflectionAccessor.INSTANCE;

    public ReflectiveTypeAdapterFactory(TypeAdapterProvider constructorConstructor, FieldNameResolver fieldNamingStrategy, Excluder excluder, JsonAdapterFactory jsonAdapterFactory) {
        this.constructorConstructor = constructorConstructor;
        this.fieldNamingStrategy = fieldNamingStrategy;
        this.excluder = excluder;
        this.jsonAdapterFactory = jsonAdapterFactory;
    }

    @Override
    public <T> TypeAdapter<T> create(Gson2 gson, TypeToken2<T> type) {
        Class<?> raw = type.rawType;

        // Primitive raw types such as int are not assignable to Object, so this factory returns
        // null for them.
        if (!Object.class.isAssignableFrom(raw))
            return null;

        Supplier2<T> constructor = constructorConstructor.create(type);
        Map<String, FieldBinding2> fields = new LinkedHashMap<>();
        // An interface has no instance fields to bind, so its adapter gets an empty map.
        if (raw.isInterface())
            return new ReflectiveTypeAdapter<>(constructor, fields);

        // Saved before the loop because type is reassigned per superclass; the duplicate-name
        // error thus names the type first requested.
        Type declaredType = type.type;
        while (raw != Object.class) {
            Field[] fs = raw.getDeclaredFields();
            for (Field field : fs) {
                boolean serialize = filter(field, true);
                boolean deserialize = filter(field, false);
                // A field excluded in both directions gets no binding at all.
                if (!serialize && !deserialize)
                    continue;
                accessor.makeAccessible(field);
                // Resolves type variables against the requested type, so a field declared as T in
                // Box<String> is bound as String.
                Type fieldType = TypeResolver.resolve(type.type, raw, field.getGenericType());
                JsonKey keyAnnotation = field.getAnnotation(JsonKey.class);
                List<String> fieldNames;
                if (keyAnnotation == null) {
                    fieldNames = Collections.singletonList(fieldNamingStrategy.resolveName(field));
                } else {
                    String serializedName = keyAnnotation.value();
                    String[] alternates = keyAnnotation.alternate();
                    if (alternates.length == 0) {
                        fieldNames = Collections.singletonList(serializedName);
                    } else {
                        // For example, value "id" with alternates "ID" and "_id" gives the names
                        // ["id", "ID", "_id"].
                        fieldNames = new ArrayList<>(alternates.length + 1);
                        fieldNames.add(serializedName);
                        for (String alternate : alternates) {
                            fieldNames.add(alternate);
                        }
                    }
                }
                FieldBinding2 previous = null;
                for (int i = 0, size = fieldNames.size(); i < size; ++i) {
                    String name = fieldNames.get(i);
                    // Only the primary name is written; alternate names are accepted only when
                    // reading.
                    if (i != 0)
                        serialize = false;

                    TypeToken2<?> fieldTypeToken = new TypeToken2<>(fieldType);
                    boolean isPrimitive = fieldTypeToken.rawType != null && fieldTypeToken.rawType.isPrimitive();

                    JsonAdapter annotation = field.getAnnotation(JsonAdapter.class);
                    TypeAdapter<?> mine = null;
                    if (annotation != null)
                        mine = jsonAdapterFactory.create(constructorConstructor, gson, fieldTypeToken, annotation);

                    boolean jsonAdapterPresent = mine != null;
                    if (mine == null)
                        mine = gson.getAdapter(fieldTypeToken);

                    FieldBinding2 fieldBinding = new FieldBinding2(this, name, serialize, deserialize, field, jsonAdapterPresent, mine, gson, fieldTypeToken, isPrimitive);
                    FieldBinding2 replaced = fields.put(name, fieldBinding);
                    if (previous == null)
                        previous = replaced;
                }

                if (previous != null) {
                    throw new IllegalArgumentException(declaredType + " declares multiple JSON fields named " + previous.name);
                }
            }

            // Moves to the superclass, resolving its generic form against the current type so that
            // inherited type variables stay bound.
            type = new TypeToken2<>(TypeResolver.resolve(type.type, raw, raw.getGenericSuperclass()));
            raw = type.rawType;
        }

        return new ReflectiveTypeAdapter<>(constructor, fields);

    }

    /**
     * Returns true when the field takes part in the direction given by serialize; any failed check
     * returns false at once.
     */
    public boolean filter(Field field, boolean serialize) {
        boolean skip = excluder.excludesType(field.getType()) || excluder.excludesClass(field.getType(), serialize);
        if (skip)
            return false;

        // Bitmask test: if modifiers holds the static and transient bits, every static or
        // transient field is dropped.
        if ((excluder.modifiers & field.getModifiers()) != 0)
            return false;

        // A version of -1.0 means none is set; otherwise the field's @Since and @Until must admit
        // it.
        if (excluder.version != -1.0 && !excluder.isValidVersion(field.getAnnotation(Since.class), field.getAnnotation(Until.class)))
            return false;

        if (field.isSynthetic())
            return false;

        if (excluder.requireExpose) {
            Expose annotation = field.getAnnotation(Expose.class);
            // With requireExpose, the field needs @Expose with the flag for this direction set to
            // true.
            if (annotation == null || (serialize ? !annotation.serialize() : !annotation.deserialize()))
                return false;
        }

        if (!excluder.allowInnerClasses && excluder.isInnerClass(field.getType()))
            return false;
        if (excluder.isAnonymousClass(field.getType()))
            return false;

        List<ExclusionStrategy> list = serialize ? excluder.serializationStrategies : excluder.deserializationStrategies;
        if (!list.isEmpty()) {
            FieldAttributes attributes = new FieldAttributes(field);
            for (ExclusionStrategy exclusionStrategy : list) {
                // One strategy asking to skip the field is enough to exclude it.
                if (exclusionStrategy.shouldSkipField(attributes))
                    return false;
            }
        }

        return true;
    }
}
