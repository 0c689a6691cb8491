package com.lanmelor;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.util.FieldInfo;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * Written from its callers: sets one field of a bean being parsed (through its setter, else the
 * field itself) and resolves its value from the parser.
 */
public abstract class JsonContext {
    public final Class<?> clazz;
    public final FieldInfo fieldInfo;

    public JsonContext(Class<?> clazz, FieldInfo fieldInfo) {
        this.clazz = clazz;
        this.fieldInfo = fieldInfo;
    }

    public void setValue(Object object, Object value) {
        try {
            if (fieldInfo.method != null) {
                fieldInfo.method.invoke(object, value);
            } else {
                fieldInfo.field.set(object, value);
            }
        } catch (Exception e) {
            throw new JSONException("set property error, " + fieldInfo.name, e);
        }
    }

    public abstract void resolve(JsonParser3 parser, Object object, Type fieldType, Map<String, Object> otherParams);
}
