package com.lanmelor;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Field;
import java.lang.reflect.Type;

/**
 * The app's JSON binder: hands parsing and writing on to Gson, with a field's JSON key taken from
 * its @JsonKey, @JsonField or @JsonName annotation (else the field name).
 */
public class Gson2 {
    private final Gson gson = new GsonBuilder().setFieldNamingStrategy(Gson2::jsonName).create();

    static String jsonName(Field field) {
        JsonKey key = field.getAnnotation(JsonKey.class);
        if (key != null) {
            return key.value();
        }
        JsonField jsonField = field.getAnnotation(JsonField.class);
        if (jsonField != null) {
            return jsonField.value();
        }
        JsonName name = field.getAnnotation(JsonName.class);
        return name != null ? name.value() : field.getName();
    }

    public <T> T fromJson(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }

    public <T> T fromJson(String json, Type typeOfT) {
        return gson.fromJson(json, typeOfT);
    }

    public String toJson(Object src) {
        return gson.toJson(src);
    }

    /** Rejects NaN and infinite values, which JSON cannot hold. */
    public static void validateFloat(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            throw new IllegalArgumentException(value + " is not a valid double value as per JSON specification.");
        }
    }
}
