package com.lanmelor;

import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.Writer;

/**
 * Character buffer that JSON serializers write into, with the serializer features that change how
 * nulls, numbers and strings come out.
 */
public class JsonWriter3 extends Writer {

    private final StringBuilder buf = new StringBuilder();

    /** Where flush() hands the buffered text; null keeps it in the buffer. */
    private Writer target;

    /** Bit set of the enabled {@link SerializerFeature}s. */
    public int features;

    public JsonWriter3() {
        this.features = JsonSerializer.DEFAULT_FEATURES;
    }

    /** A buffer that flush() and close() empty into out. */
    public JsonWriter3(Writer out) {
        this();
        this.target = out;
    }

    public JsonWriter3(SerializerFeature... enabled) {
        this();
        for (SerializerFeature feature : enabled) {
            features |= feature.mask;
        }
    }

    public void config(SerializerFeature feature, boolean state) {
        if (state) {
            features |= feature.mask;
        } else {
            features &= ~feature.mask;
        }
    }

    public boolean isEnabled(SerializerFeature feature) {
        return (features & feature.mask) != 0;
    }

    public boolean isEnabled(int mask) {
        return (features & mask) != 0;
    }

    @Override
    public void write(int c) {
        buf.append((char) c);
    }

    @Override
    public void write(char[] cbuf, int off, int len) {
        buf.append(cbuf, off, len);
    }

    @Override
    public void write(String text) {
        buf.append(text);
    }

    @Override
    public JsonWriter3 append(char c) {
        buf.append(c);
        return this;
    }

    @Override
    public JsonWriter3 append(CharSequence text) {
        buf.append(text);
        return this;
    }

    public void writeNull() {
        buf.append("null");
    }

    /** Writes the empty form that the feature asks for when it is enabled, else null. */
    public void writeNull(SerializerFeature feature) {
        if (!isEnabled(feature)) {
            writeNull();
        } else if (feature == SerializerFeature.WriteNullListAsEmpty) {
            buf.append("[]");
        } else if (feature == SerializerFeature.WriteNullStringAsEmpty) {
            buf.append("\"\"");
        } else if (feature == SerializerFeature.WriteNullBooleanAsFalse) {
            buf.append("false");
        } else if (feature == SerializerFeature.WriteNullNumberAsZero) {
            buf.append('0');
        } else {
            writeNull();
        }
    }

    public void writeInt(int value) {
        buf.append(value);
    }

    public void writeLong(long value) {
        buf.append(value);
    }

    /** Writes a double, without a trailing ".0", and a 'D' type suffix when class names are written. */
    public void writeDouble(double value, boolean checkWriteClassName) {
        String text = Double.toString(value);
        if (text.endsWith(".0")) {
            text = text.substring(0, text.length() - 2);
        }
        buf.append(text);
        if (checkWriteClassName && isEnabled(SerializerFeature.WriteClassName)) {
            buf.append('D');
        }
    }

    public void writeString(String text) {
        if (text == null) {
            writeNull(SerializerFeature.WriteNullStringAsEmpty);
            return;
        }
        buf.append('"');
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '"': buf.append("\\\""); break;
                case '\\': buf.append("\\\\"); break;
                case '\n': buf.append("\\n"); break;
                case '\r': buf.append("\\r"); break;
                case '\t': buf.append("\\t"); break;
                case '\b': buf.append("\\b"); break;
                case '\f': buf.append("\\f"); break;
                default:
                    if (c < 0x20 || (c == '/' && isEnabled(SerializerFeature.WriteSlashAsSpecial))) {
                        buf.append(String.format("\\u%04x", (int) c));
                    } else {
                        buf.append(c);
                    }
            }
        }
        buf.append('"');
    }

    /** Writes a number's text as a JSON string, for readers that can't hold its precision. */
    public void writeNumberAsString(String text) {
        buf.append('"').append(text).append('"');
    }

    public void writeFieldName(String key) {
        writeFieldName(key, false);
    }

    public void writeFieldName(String key, boolean checkSpecial) {
        writeString(key);
        buf.append(':');
    }

    public void writeFieldValue(char seperator, String name, int value) {
        buf.append(seperator);
        writeFieldName(name);
        writeInt(value);
    }

    /** Writes bytes as a Base64 JSON string. */
    public void writeByteArray(byte[] bytes) {
        buf.append('"').append(android.util.Base64.encodeToString(bytes, android.util.Base64.NO_WRAP)).append('"');
    }

    public void writeLongField(char seperator, String name, long value) {
        buf.append(seperator);
        writeFieldName(name);
        writeLong(value);
    }

    public void writeDoubleField(char seperator, String name, double value) {
        buf.append(seperator);
        writeFieldName(name);
        writeDouble(value, false);
    }

    /**
     * Hands the buffered text to the target writer, if there is one (a write failure is a
     * JSONException).
     */
    @Override
    public void flush() {
        if (target != null) {
            try {
                target.write(buf.toString());
                buf.setLength(0);
                target.flush();
            } catch (java.io.IOException e) {
                throw new com.alibaba.fastjson.JSONException(e.getMessage(), e);
            }
        }
    }

    @Override
    public void close() {
        if (target != null) {
            flush();
            try {
                target.close();
            } catch (java.io.IOException e) {
                throw new com.alibaba.fastjson.JSONException(e.getMessage(), e);
            }
        }
    }

    @Override
    public String toString() {
        return buf.toString();
    }
}
