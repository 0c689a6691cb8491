/*
 * A JSON type adapter that reads and writes an object field by field. A supplier creates
 * instances, and a map from JSON names to field bindings drives both directions. read creates the
 * instance, then sets each bound field from that binding's own adapter, skipping unknown or
 * non-deserialized names. write emits every serialized field under its name. It wraps the adapter
 * in a RuntimeTypeWrapper unless the binding is marked nullable.
 */
package com.lanmelor;

import java.util.Map;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonToken;

public final class ReflectiveTypeAdapter<T> extends TypeAdapter<T> {
  public final Supplier2<T> constructor;
  public final Map<String, FieldBinding2> boundFields;

  public ReflectiveTypeAdapter(Supplier2<T> constructorConstructor, Map<String, FieldBinding2> map) {
    this.constructor = constructorConstructor;
    this.boundFields = map;
  }

  @Override
  public T read(JsonReader3 jsonReader3) {
    // A JSON null yields null without creating an instance.
    if (jsonReader3.peek() == JsonToken.NULL) {
      jsonReader3.nextNull();
      return null;
    }
    T value = this.constructor.get();
    try {
      jsonReader3.beginObject();
      while (jsonReader3.hasNext()) {
        FieldBinding2 fieldBinding2 = this.boundFields.get(jsonReader3.nextName());
        if (fieldBinding2 == null || !fieldBinding2.deserialized) {
          jsonReader3.skipValue();
        } else {
          Object obj = fieldBinding2.typeAdapter.read(jsonReader3);
          // A missing value is not written into a primitive field
          if (obj != null || !fieldBinding2.isPrimitive) {
            fieldBinding2.field.set(value, obj);
          }
        }
      }
    } catch (IllegalStateException e) {
      // Malformed structure reported by the reader surfaces as JsonSyntaxException, while
      // reflective access errors are raised as AssertionError.
      throw new JsonSyntaxException(e);
    } catch (IllegalAccessException e) {
      throw new AssertionError(e);
    }
    jsonReader3.endObject();
    return value;
  }

  @Override
  public void write(JsonWriter2 jsonWriter2, T t) {
    if (t == null) {
      jsonWriter2.nullValue();
      return;
    }
    jsonWriter2.beginObject();
    try {
      for (FieldBinding2 fieldBinding2 : this.boundFields.values()) {
        boolean z = false;
        // A field whose value is the object itself is left out, so a direct self-reference cannot
        // recurse without end.
        if (fieldBinding2.serialized && fieldBinding2.field.get(t) != t) {
          z = true;
        }
        if (z) {
          jsonWriter2.name(fieldBinding2.name);
          Object obj = fieldBinding2.field.get(t);
          (fieldBinding2.isNullable ? fieldBinding2.typeAdapter : new RuntimeTypeWrapper<>(fieldBinding2.context, fieldBinding2.typeAdapter, fieldBinding2.reader.type)).write(jsonWriter2, obj);
        }
      }
    } catch (IllegalAccessException e) {
      throw new AssertionError(e);
    }
    jsonWriter2.endObject();
  }
}
