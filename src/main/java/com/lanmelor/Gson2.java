package com.lanmelor;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonIOException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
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

    /**
     * The adapter Gson uses for the type, reading from a {@link JsonReader3} and writing to a
     * {@link JsonWriter2}.
     */
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> getAdapter(TypeToken2<T> type) {
        final com.google.gson.TypeAdapter<T> adapter =
                (com.google.gson.TypeAdapter<T>) gson.getAdapter(TypeToken.get(type.type));
        return new TypeAdapter<T>() {
            @Override
            public T read(JsonReader3 in) {
                try {
                    return adapter.read(in.in);
                } catch (IOException e) {
                    throw JsonReader3.failure(e);
                }
            }

            @Override
            public void write(JsonWriter2 out, T value) {
                try {
                    adapter.write(out.out(), value);
                } catch (IOException e) {
                    throw new JsonIOException(e);
                }
            }
        };
    }

    /** Rejects NaN and infinite values, which JSON cannot hold. */
    public static void validateFloat(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            throw new IllegalArgumentException(value + " is not a valid double value as per JSON specification.");
        }
    }
}
