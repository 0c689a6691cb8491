package com.lanmelor;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;

public class ParameterizedTypeImpl implements ParameterizedType {
    public final Type[] actualTypeArguments;
    public final Type ownerType;
    public final Type rawType;

    public ParameterizedTypeImpl(Type[] actualTypeArguments, Type ownerType, Type rawType) {
        this.actualTypeArguments = actualTypeArguments;
        this.ownerType = ownerType;
        this.rawType = rawType;
    }

    @Override
    public Type[] getActualTypeArguments() {
        return this.actualTypeArguments;
    }

    @Override
    public Type getOwnerType() {
        return this.ownerType;
    }

    @Override
    public Type getRawType() {
        return this.rawType;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ParameterizedTypeImpl parameterizedTypeImpl = (ParameterizedTypeImpl) obj;
        if (!Arrays.equals(this.actualTypeArguments, parameterizedTypeImpl.actualTypeArguments)) {
            return false;
        }
        Type owner = this.ownerType;
        if (owner == null ? parameterizedTypeImpl.ownerType != null : !owner.equals(parameterizedTypeImpl.ownerType)) {
            return false;
        }
        Type raw = this.rawType;
        Type otherRaw = parameterizedTypeImpl.rawType;
        if (raw != null) {
            return raw.equals(otherRaw);
        }
        if (otherRaw != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Type[] arguments = this.actualTypeArguments;
        int hash = (arguments != null ? Arrays.hashCode(arguments) : 0) * 31;
        Type owner = this.ownerType;
        int hashCode = (hash + (owner != null ? owner.hashCode() : 0)) * 31;
        Type raw = this.rawType;
        return hashCode + (raw != null ? raw.hashCode() : 0);
    }
}
