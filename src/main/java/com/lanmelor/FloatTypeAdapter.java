package com.lanmelor;

import lib.shared.json.internal.stream.token.TokenKind;

public class FloatTypeAdapter extends ValueAdapter {
    public FloatTypeAdapter(Gson2 dc) {
    }

    @Override
    public Object read(JsonReader3 in) {
        if (in.peek() == TokenKind.NULL) {
            in.nextNull();
            return null;
        }
        // Read as a double and then narrowed, so values beyond float range become infinity.
        return (float) in.nextDouble();
    }

    @Override
    public void write(JsonWriter2 out, Object value) {
        Number value2 = (Number) value;
        if (value2 == null) {
            out.nullValue();
            return;
        }
        float f = value2.floatValue();
        // The check runs on the float value, but the Number itself is written, not f.
        Gson2.validateFloat(f);
        out.value(value2);
    }
}
