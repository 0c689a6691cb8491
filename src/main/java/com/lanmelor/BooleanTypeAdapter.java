package com.lanmelor;

import lib.shared.core.json.parse.stream.JsonToken;

public final class BooleanTypeAdapter extends TypeAdapter {
    @Override
    public Object read(JsonReader reader) {
        JsonToken peek = reader.peek();
        if (peek == JsonToken.NULL) {
            reader.nextNull();
            return null;
        } else if (peek == JsonToken.STRING) {
            return Boolean.parseBoolean(reader.nextString());
        } else {
            return reader.nextBoolean();
        }
    }

    @Override
    public void write(JsonWriter writer, Object value) {
        writer.writeBoolean((Boolean) value);
    }
}
