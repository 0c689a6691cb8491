package com.lanmelor;

import com.google.gson.JsonIOException;
import com.google.gson.stream.JsonWriter;

import java.io.Closeable;
import java.io.IOException;
import java.io.Writer;

/**
 * Writes JSON text to a {@link Writer} one token at a time, through Gson's {@link JsonWriter}.
 * A failed write of the underlying writer surfaces as {@link JsonIOException}.
 */
public class JsonWriter2 implements Closeable {
    /** Lets NaN and infinities through {@link #value(Number)}. */
    public boolean lenient;
    /** Writes a name whose value is null; when false the name and the null are left out. */
    public boolean serializeNulls = true;
    final JsonWriter out;

    public JsonWriter2(Writer writer) {
        this.out = new JsonWriter(writer);
    }

    /** One write on Gson's writer. */
    private interface Write {
        void to(JsonWriter out) throws IOException;
    }

    JsonWriter out() {
        out.setLenient(lenient);
        out.setSerializeNulls(serializeNulls);
        return out;
    }

    private JsonWriter2 write(Write write) {
        try {
            write.to(out());
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
        return this;
    }

    public JsonWriter2 beginArray() {
        return write(JsonWriter::beginArray);
    }

    public JsonWriter2 endArray() {
        return write(JsonWriter::endArray);
    }

    public JsonWriter2 beginObject() {
        return write(JsonWriter::beginObject);
    }

    public JsonWriter2 endObject() {
        return write(JsonWriter::endObject);
    }

    public JsonWriter2 name(String name) {
        return write(out -> out.name(name));
    }

    public JsonWriter2 value(String value) {
        return write(out -> out.value(value));
    }

    public JsonWriter2 nullValue() {
        return write(JsonWriter::nullValue);
    }

    public JsonWriter2 value(boolean value) {
        return write(out -> out.value(value));
    }

    public JsonWriter2 value(Boolean value) {
        return write(out -> out.value(value));
    }

    public JsonWriter2 value(long value) {
        return write(out -> out.value(value));
    }

    public JsonWriter2 value(Number value) {
        return write(out -> out.value(value));
    }

    /** Writes {@code value} as it is, as the JSON text of the next value. */
    public JsonWriter2 writeValue(String value) {
        return write(out -> out.jsonValue(value));
    }

    public void flush() {
        write(JsonWriter::flush);
    }

    @Override
    public void close() throws IOException {
        out.close();
    }
}
