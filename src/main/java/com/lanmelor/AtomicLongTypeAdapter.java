package com.lanmelor;

import java.util.concurrent.atomic.AtomicLong;

public final class AtomicLongTypeAdapter extends BaseTypeAdapter {
  public final BaseTypeAdapter delegate;

  public AtomicLongTypeAdapter(BaseTypeAdapter delegate) {
    this.delegate = delegate;
  }

  @Override
  public Object read(JsonReader2 in) {
    // The delegate must return a non-null Number; longValue() drops any fractional part.
    Number value = (Number) delegate.read(in);
    return new AtomicLong(value.longValue());
  }

  @Override
  public void write(JsonWriter2 out, Object apt) {
    AtomicLong value = (AtomicLong) apt;
    delegate.write(out, value.get());
  }
}
