package com.lanmelor;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * The app's JSON binder: hands parsing and writing on to Gson.
 */
public class Gson2 {
    private final Gson gson = new Gson();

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
