package com.lanmelor;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializeConfig;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.IOException;

/**
 * Writes values as JSON into a {@link JsonWriter3}, handing each value to the
 * {@link ResponseHandler} for its class; other values are written by fastjson.
 */
public class JsonSerializer extends SerializerBase {

    static final int DEFAULT_FEATURES = SerializerFeature.QuoteFieldNames.mask
            | SerializerFeature.SkipTransientField.mask
            | SerializerFeature.WriteEnumUsingName.mask
            | SerializerFeature.SortField.mask;

    public final JsonWriter3 out;

    public final SerializeConfig config = SerializeConfig.getGlobalInstance();

    /** Path of the value being written. */
    public JsonPath path;

    private int indent;

    public JsonSerializer() {
        this(new JsonWriter3());
    }

    public JsonSerializer(JsonWriter3 out) {
        this.out = out;
    }

    public void pushContext(JsonPath parent, Object object, Object fieldName, int features) {
        this.path = new JsonPath(parent, object, fieldName, features);
    }

    public void writeNull() {
        out.writeNull();
    }

    public void writeValue(Object value) throws IOException {
        writeValue(value, null);
    }

    /** writeValue for callers without IOException: a write failure is a JSONException. */
    public void write(Object value) {
        try {
            writeValue(value);
        } catch (IOException e) {
            throw new com.alibaba.fastjson.JSONException(e.getMessage(), e);
        }
    }

    /** Writes a value that sits under fieldName (a name, or an index in an array). */
    public void writeValue(Object value, Object fieldName) throws IOException {
        if (value == null) {
            out.writeNull();
            return;
        }
        getObjectWriter(value.getClass()).write(this, value, fieldName, null, 0);
    }

    public void incrementIndent() {
        indent++;
    }

    public void decrementIndent() {
        indent--;
    }

    /** Starts a new line at the current indent (pretty format). */
    public void println() {
        out.write('\n');
        for (int i = 0; i < indent; i++) {
            out.write('\t');
        }
    }

    /** Whether the value is already being written further up the path (a cycle). */
    public boolean isReferenceValue(Object value) {
        for (JsonPath p = path; p != null; p = p.parent) {
            if (p.object == value) {
                return true;
            }
        }
        return false;
    }

    /** Writes {"$ref":...} pointing at where the value is already being written. */
    public void writeReference(Object value) {
        String ref;
        if (path != null && path.object == value) {
            ref = "@";
        } else if (path != null && path.parent != null && path.parent.object == value) {
            ref = "..";
        } else {
            JsonPath p = path;
            while (p != null && p.object != value) {
                p = p.parent;
            }
            ref = p == null ? "$" : p.toString();
        }
        out.write("{\"$ref\":");
        out.writeString(ref);
        out.write('}');
    }

    public ResponseHandler getObjectWriter(Class<?> clazz) {
        if (JsonSerializable.class.isAssignableFrom(clazz)) {
            return ObjectWriter.INSTANCE;
        }
        if (clazz == String.class) {
            return StringCodec.instance;
        }
        if (clazz == Boolean.class) {
            return BooleanCodec.INSTANCE;
        }
        if (clazz == Integer.class || clazz == Short.class || clazz == Byte.class) {
            return IntegerCodec.INSTANCE;
        }
        if (clazz == Long.class) {
            return LongCodec.INSTANCE;
        }
        if (clazz == Double.class) {
            return DoubleSerializer.INSTANCE;
        }
        if (clazz == java.math.BigDecimal.class) {
            return BigDecimalCodec.INSTANCE;
        }
        if (clazz == java.math.BigInteger.class) {
            return BigIntegerCodec.INSTANCE;
        }
        if (java.util.Map.class.isAssignableFrom(clazz)) {
            return MapSerializer.INSTANCE;
        }
        if (java.util.Collection.class.isAssignableFrom(clazz)) {
            return CollectionSerializer.instance;
        }
        if (clazz.isArray() && !clazz.getComponentType().isPrimitive()) {
            return ArrayCodec.INSTANCE;
        }
        return FALLBACK;
    }

    private static final ResponseHandler FALLBACK = new ResponseHandler() {
        @Override
        public void write(JsonSerializer serializer, Object value, Object fieldName, java.lang.reflect.Type type, int features) {
            serializer.out.write(JSON.toJSONString(value));
        }
    };

    @Override
    public String toString() {
        return out.toString();
    }
}
