package com.lanmelor;

/**
 * adapter for the {@link Short} type
 */
public final class ShortTypeAdapter extends BaseTypeAdapter {

    @Override
    public Object read(JsonTokenReader in) {
        if (in.peek() == thirdparty.repack.json.codec.core.stream.JsonTokenKind.NULL) {
            in.nextNull();
            return null;
        }

        try {
            // The cast keeps only the low 16 bits. Example: 70000 becomes 4464, since 70000 −
            // 65536 = 4464.
            return (short) in.nextInt();
        } catch (NumberFormatException e) {
            // Unparsable numbers are rethrown as InvalidJsonException, so callers handle one
            // exception type.
            throw new thirdparty.repack.json.codec.core.InvalidJsonException(e);
        }
    }

    @Override
    public void write(JsonTokenWriter out, Object value) {
        // value must be a Number; any other type fails the cast.
        out.value((Number) value);
    }
}
