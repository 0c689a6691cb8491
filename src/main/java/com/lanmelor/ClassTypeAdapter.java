/*
 * Gson TypeAdapter that refuses java.lang.Class values in both directions, so a Class value
 * reaching Gson without its own adapter fails with an exception instead of being converted.
 */
package com.lanmelor;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class ClassTypeAdapter extends TypeAdapter {
    @Override
    public Object read(JsonReader jsonReader) {
        throw new UnsupportedOperationException("Attempted to deserialize a java.lang.Class. Forgot to register a type adapter?");
    }

    @Override
    public void write(JsonWriter jsonWriter, Object obj) {
        StringBuilder builder = StringHelper.newBuilder("Attempted to serialize java.lang.Class: ");
        // The message names the class through getName; an argument that is not a Class fails the
        // cast with a ClassCastException first.
        builder.append(((Class) obj).getName());
        builder.append(". Forgot to register a type adapter?");
        throw new UnsupportedOperationException(builder.toString());
    }
}
