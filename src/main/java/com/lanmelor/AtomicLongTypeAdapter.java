/*
 * Lets Gson handle AtomicLong values as plain JSON numbers: the wrapped adapter reads and writes
 * the number, and this adapter converts between it and an AtomicLong.
 */
package com.lanmelor;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicLong;

public final class AtomicLongTypeAdapter extends TypeAdapter {
  public final TypeAdapter delegate;

  public AtomicLongTypeAdapter(TypeAdapter delegate) {
    this.delegate = delegate;
  }

  @Override
  public Object read(JsonReader in) throws IOException {
    // longValue narrows any Number, so a read of 3.9 gives an AtomicLong holding 3.
    Number value = (Number) delegate.read(in);
    return new AtomicLong(value.longValue());
  }

  @Override
  public void write(JsonWriter out, Object apt) throws IOException {
    AtomicLong value = (AtomicLong) apt;
    delegate.write(out, value.get());
  }
}
