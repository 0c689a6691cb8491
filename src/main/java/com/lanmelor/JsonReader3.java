package com.lanmelor;

import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;

import java.io.Closeable;
import java.io.IOException;
import java.io.Reader;

/**
 * Reads JSON text from a {@link Reader} one token at a time, through Gson's {@link JsonReader}.
 * Malformed text surfaces as {@link JsonSyntaxException}, a failed read as {@link JsonIOException}.
 */
public class JsonReader3 implements Closeable {
    final JsonReader in;

    public JsonReader3(Reader reader) {
        this.in = new JsonReader(reader);
    }

    /** One read from Gson's reader. */
    private interface Read<T> {
        T from(JsonReader in) throws IOException;
    }

    /** One step of Gson's reader that gives no value. */
    private interface Step {
        void on(JsonReader in) throws IOException;
    }

    static RuntimeException failure(IOException e) {
        return e instanceof MalformedJsonException ? new JsonSyntaxException(e) : new JsonIOException(e);
    }

    private <T> T read(Read<T> read) {
        try {
            return read.from(in);
        } catch (IOException e) {
            throw failure(e);
        }
    }

    private void step(Step step) {
        try {
            step.on(in);
        } catch (IOException e) {
            throw failure(e);
        }
    }

    public JsonToken peek() {
        return read(JsonReader::peek);
    }

    public void nextNull() {
        step(JsonReader::nextNull);
    }

    public void beginArray() {
        step(JsonReader::beginArray);
    }

    public void endArray() {
        step(JsonReader::endArray);
    }

    public void beginObject() {
        step(JsonReader::beginObject);
    }

    public boolean hasNext() {
        return read(JsonReader::hasNext);
    }

    public String nextName() {
        return read(JsonReader::nextName);
    }

    public void skipValue() {
        step(JsonReader::skipValue);
    }

    public void endObject() {
        step(JsonReader::endObject);
    }

    /** The text of the next scalar value (a string, number, boolean or null), consumed. */
    public String nextValue() {
        return read(in -> {
            switch (in.peek()) {
                case BOOLEAN:
                    return Boolean.toString(in.nextBoolean());
                case NULL:
                    in.nextNull();
                    return "null";
                default:
                    return in.nextString();
            }
        });
    }

    @Override
    public void close() throws IOException {
        in.close();
    }
}
