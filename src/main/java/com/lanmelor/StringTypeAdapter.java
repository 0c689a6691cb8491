package com.lanmelor;

import lib.json.core.stream.model.TokenType;

public final class StringTypeAdapter extends BaseTypeAdapter {

  @Override
  public Object read(JsonReader2 reader) {
    TokenType token = reader.peek();

    Object value;

    if (token == TokenType.NULL) {
      reader.nextNull();
      value = null;
    } else if (token == TokenType.BOOLEAN) {
      value = Boolean.toString(reader.nextBoolean());
    } else {
      value = reader.nextString();
    }

    return value;
  }

  @Override
  public void write(JsonWriter2 writer, Object object) {
    writer.value((String) object);
  }
}
