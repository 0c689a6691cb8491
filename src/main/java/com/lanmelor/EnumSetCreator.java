/*
 * Supplier that builds an empty EnumSet for a stored generic type, and fails with
 * InvalidTypeException when that type cannot name an element class.
 */
package com.lanmelor;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumSet;

import app.ad.model2.serial.error.InvalidTypeException;

public class EnumSetCreator implements Supplier2<Object> {
    public final Type type;

    /**
     * Only elementType is kept. get reads its first type argument, so it must be the whole
     * parameterized type, such as EnumSet<Color>.
     */
    public EnumSetCreator(TypeAdapterProvider objectConstructor, Type elementType) {
        this.type = elementType;
    }

    @Override
    public Object get() {
        if(!(this.type instanceof ParameterizedType)) {
            throw new InvalidTypeException(StringUtils3.newBuilder("Invalid EnumSet type: ").append(this.type.toString()).toString());
        } else {
            // For EnumSet<Color> this yields Color.class, so get returns an empty EnumSet of
            // Color. A wildcard or a type variable is not a Class, so it throws below.
            Type elementType = ((ParameterizedType)this.type).getActualTypeArguments()[0];
            if(!(elementType instanceof Class)) {
                throw new InvalidTypeException(StringUtils3.newBuilder("Invalid EnumSet type: ").append(this.type.toString()).toString());
            } else {
                return EnumSet.noneOf((Class)elementType);
            }
        }
    }
}
