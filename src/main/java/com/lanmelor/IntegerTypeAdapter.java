package com.lanmelor;

import app.common.lib.core.json.JsonFormatException;

public final class IntegerTypeAdapter extends BaseTypeAdapter {
    @Override
    public Object read(JsonReader2 reader) {
        // A JSON null token is consumed and read as null instead of as a number.
        if (reader.peek() == app.common.lib.core.json.stream.TokenKind.NULL) {
            reader.nextNull();
            return null;
        }

        try {
            return reader.nextInt();
        } catch (NumberFormatException e) {
            // Malformed numbers surface as JsonFormatException, so callers only have to handle
            // JSON errors.
            throw new JsonFormatException(e);
        }
    }

    @Override
    public void write(JsonWriter2 out, Object value) {
        // The value must be a Number; any other type throws ClassCastException.
        out.value((Number) value);
    }
}
