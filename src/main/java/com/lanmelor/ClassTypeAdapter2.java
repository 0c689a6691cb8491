/*
 * Narrows a delegate JSON adapter to one class. read returns the delegate's result when it is null
 * or an instance of targetClass, and otherwise throws a JsonTypeException that names both classes.
 * write forwards unchanged.
 */
package com.lanmelor;

import shaded.shaded.json.internal.errors.JsonTypeException;

public class ClassTypeAdapter2 extends TypeAdapter<Object> {
    public final AdapterHolder adapterHolder;
    public final Class targetClass;

    public ClassTypeAdapter2(AdapterHolder adapterHolder, Class targetClass) {
        this.adapterHolder = adapterHolder;
        this.targetClass = targetClass;
    }

    @Override
    public Object read(JsonReader3 jsonReader) {
        // The delegate is read from the holder on every call rather than captured when this
        // adapter is built.
        Object adapterValue = this.adapterHolder.typeAdapter.read(jsonReader);
        if (adapterValue == null || this.targetClass.isInstance(adapterValue)) {
            return adapterValue;
        }
        throw new JsonTypeException("Expected a " + this.targetClass.getName() + " but was " + adapterValue.getClass().getName());
    }

    @Override
    public void write(JsonWriter2 writer, Object value) {
        this.adapterHolder.typeAdapter.write(writer, value);
    }
}
