/*
 * Gson factory that supplies a TimeTypeAdapter for java.sql.Time and declines every other type.
 */
package com.lanmelor;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.sql.Time;

/*
 * 时间类型(java.sql.Time)的转换器(adapter)工厂
 * */
public final class SqlTimeTypeAdapterFactory implements TypeAdapterFactory {

    @SuppressWarnings({"unchecked","TypeParameterHidesVisibleType"})
    @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // This is an exact raw-type match, so subclasses of Time also get null, which makes Gson
        // try its next factory.
        return type.getRawType() == Time.class ? (TypeAdapter<T>)new TimeTypeAdapter() : null;
    }
}
