package com.lanmelor;

import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * A record whose {@link FieldName}-marked fields are read from and written to a JSON object under
 * the annotation's name, field by field through JsonUtils2.
 */
public class BaseRecord2 {

    public void parseJson(JSONObject json) {
        for (Class c = getClass(); c != null && c != BaseRecord2.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                FieldName name = field.getAnnotation(FieldName.class);
                if (name == null || Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                field.setAccessible(true);
                JsonUtils2.setFieldFromJson(json, name.name(), this, field);
            }
        }
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        for (Class c = getClass(); c != null && c != BaseRecord2.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                FieldName name = field.getAnnotation(FieldName.class);
                if (name == null || Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                field.setAccessible(true);
                JsonUtils2.putFieldToJson(json, name.name(), this, field);
            }
        }
        return json;
    }
}
