package com.lanmelor;

import java.sql.Time;

/*
 * 时间类型(java.sql.Time)的转换器(adapter)工厂
 * */
public final class SqlTimeTypeAdapterFactory implements TypeAdapterFactory {

    @SuppressWarnings({"unchecked","TypeParameterHidesVisibleType"})
    @Override public <T> TypeAdapter<T> create(Gson2 gson, TypeToken2<T> type) {
        // Matches only the exact raw type Time, not subclasses. Returns null for every other type.
        return type.rawType == Time.class ? (TypeAdapter<T>)new TimeTypeAdapter() : null;
    }
}
