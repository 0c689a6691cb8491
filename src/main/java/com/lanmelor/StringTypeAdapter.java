/*
 * Gson adapter that reads any JSON scalar as a String. Null stays null, booleans become "true" or
 * "false", and other values go through nextString. Writing casts the value back to String.
 */
package com.lanmelor;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class StringTypeAdapter extends TypeAdapter {

  @Override
  public Object read(JsonReader reader) throws IOException {
    JsonToken token = reader.peek();

    Object value;

    if (token == JsonToken.NULL) {
      reader.nextNull();
      value = null;
    } else if (token == JsonToken.BOOLEAN) {
      value = Boolean.toString(reader.nextBoolean());
    } else {
      // Numbers arrive as their literal text; objects or arrays make nextString throw.
      value = reader.nextString();
    }

    return value;
  }

  @Override
  public void write(JsonWriter writer, Object object) throws IOException {
    writer.value((String) object);
  }
}
