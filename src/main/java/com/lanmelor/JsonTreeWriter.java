/*
 * Builds an in-memory tree of JSON elements from streaming writer calls instead of writing text.
 * Each begin call attaches a new container to the current parent through put and pushes it on
 * stack; the matching end call checks the innermost type and pops it. Inside an object, name
 * stores pendingName, and the next value or container is filed under it. A value written with an
 * empty stack replaces root. close requires every container to be ended and then pushes the CLOSED
 * sentinel.
 */
package com.lanmelor;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class JsonTreeWriter extends JsonWriter2 {

    /**
     * Placeholder output handed to the superclass; values are collected into the element tree instead.
     */
    public static final Writer NULL_WRITER = new UnwritableWriter();

    /**
     * Sentinel object pushed onto {@link #stack} when the user calls {@link #close}.
     */
    public static final JsonPrimitive CLOSED = new JsonPrimitive("closed");

    /**
     * The JsonElements and JsonArrays under modification, outermost to innermost.
     */
    public final List<JsonElement> stack = new ArrayList<JsonElement>();

    /**
     * The name that will be used to the place the next value in the next object we write.
     */
    public String pendingName;

    /**
     * The last value as it would be written by a JSON writer.
     */
    public JsonElement root = NullElement.INSTANCE;

    /**
     * The superclass only ever sees NULL_WRITER, so results are read from root rather than from
     * any output.
     */
    public JsonTreeWriter() {
        super(NULL_WRITER);
    }

    /**
     * Returns the innermost element on the stack.
     */
    public final JsonElement peek() {
        return StringUtils3.fromEnd(stack, 1);
    }

    /**
     * Adds {@code value} to the current container, or makes it the root.
     */
    public final void put(JsonElement value) {
        // A pending name implies the top of stack is an object, because name only sets it after
        // checking that.
        if (pendingName != null) {
            // A null value under a name is dropped unless serializeNulls is set, yet the name is
            // still cleared.
            if (!value.isJsonNull() || serializeNulls) {
                JsonObject jsonObject = (JsonObject) peek();
                String name = pendingName;
                jsonObject.members.put(name, value);
            }
            pendingName = null;
        } else if (stack.isEmpty()) {
            root = value;
        } else {
            JsonElement peeked = peek();
            // Only arrays take unnamed values, so a value inside an object without a preceding
            // name throws.
            if (!(peeked instanceof ElementList)) {
                throw new IllegalStateException();
            }
            ((ElementList)peeked).add(value);
        }
    }

    @Override
    public JsonWriter2 beginArray() {
        ElementList array = new ElementList();
        // put runs before the push so the new array is attached to its parent, or becomes root,
        // rather than to itself.
        put(array);
        stack.add(array);
        return this;
    }

    @Override
    public JsonWriter2 endArray() {
        // Ending while a name still waits for its value, or with nothing open, is an error.
        if (stack.isEmpty() || pendingName != null) {
            throw new IllegalStateException();
        }
        JsonElement peeked = peek();
        if (!(peeked instanceof ElementList)) {
            throw new IllegalStateException();
        }
        // Popping only leaves the array; it stays attached in its parent or as root.
        stack.remove(stack.size() - 1);
        return this;
    }

    @Override
    public JsonWriter2 beginObject() {
        JsonObject object = new JsonObject();
        put(object);
        stack.add(object);
        return this;
    }

    @Override
    public JsonWriter2 endObject() {
        if (stack.isEmpty() || pendingName != null) {
            throw new IllegalStateException();
        }
        JsonElement peeked = peek();
        if (!(peeked instanceof JsonObject)) {
            throw new IllegalStateException();
        }
        stack.remove(stack.size() - 1);
        return this;
    }

    @Override
    public JsonWriter2 name(String name) {
        // A null name throws NullPointerException with this message before any state check.
        Objects.requireNonNull(name, "name == null");
        if (stack.isEmpty() || pendingName != null) {
            throw new IllegalStateException();
        }
        JsonElement peeked = peek();
        if (!(peeked instanceof JsonObject)) {
            throw new IllegalStateException();
        }
        // Cleared by put once the next value or container arrives.
        pendingName = name;
        return this;
    }

    @Override
    public JsonWriter2 value(String value) {
        if (value == null) {
            return nullValue();
        }
        put(new JsonPrimitive(value));
        return this;
    }

    @Override
    public JsonWriter2 nullValue() {
        put(NullElement.INSTANCE);
        return this;
    }

    @Override
    public JsonWriter2 value(boolean value) {
        put(new JsonPrimitive((Boolean) value));
        return this;
    }

    @Override
    public JsonWriter2 value(Boolean value) {
        if (value == null) {
            return nullValue();
        }
        put(new JsonPrimitive(value));
        return this;
    }

    @Override
    public JsonWriter2 value(long value) {
        // The cast picks the Number form of JsonPrimitive for the boxed Long.
        put(new JsonPrimitive((Number)Long.valueOf(value)));
        return this;
    }

    @Override
    public JsonWriter2 value(Number value) {
        if (value == null) {
            return nullValue();
        }
        // Unless lenient, NaN and infinities are rejected, e.g. value(Double.NaN) throws; reading
        // doubleValue covers any Number subtype.
        if (!lenient) {
            double doubleValue = value.doubleValue();
            if (Double.isNaN(doubleValue) || Double.isInfinite(doubleValue)) {
                throw new IllegalArgumentException("JSON forbids NaN and infinities: " + value);
            }
        }
        put(new JsonPrimitive(value));
        return this;
    }

    /**
     * Nothing is buffered, so there is nothing to flush.
     */
    @Override
    public void flush() {}

    @Override
    public void close() throws IOException {
        // Throws if any array or object is still open, e.g. after beginObject without endObject.
        if (!stack.isEmpty()) {
            throw new IOException("Incomplete document");
        }
        // Leaving CLOSED on stack makes a later close throw IOException and a later value, name or
        // begin call throw IllegalStateException, since CLOSED is neither an ElementList nor a
        // JsonObject.
        stack.add(CLOSED);
    }
}
