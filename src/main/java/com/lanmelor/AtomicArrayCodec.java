/*
 * Converts between JSON and the java.util.concurrent atomic types. deserialize reads one JSON
 * array through the parser and copies it into an AtomicIntegerArray when that exact class is
 * requested, and into an AtomicLongArray otherwise. write emits AtomicInteger and AtomicLong as
 * numbers, AtomicBoolean as a bare literal, null through writeNull, and either array type as a
 * bracketed list. The class keeps no state, so the single INSTANCE can serve every call.
 */
package com.lanmelor;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicIntegerArray;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicLongArray;

/**
 * Encodes and decodes atomic numbers and {@link AtomicIntegerArray} / {@link AtomicLongArray} values.
 */
public class AtomicArrayCodec implements ResponseHandler, ObjectSerializer {
    public static final AtomicArrayCodec INSTANCE = new AtomicArrayCodec();

    @Override
    public <T> T deserialize(JsonParser3 parser, Type type, Object fieldName) {

        // 8 is the null token; skip ahead to the next comma
        if (parser.lexer.token() == 8) {
            parser.lexer.nextToken(16);
            // No array is parsed or allocated for a JSON null.
            return null;
        }

        JSONArray array;
        array = new JSONArray();
        // parseArray fills the JSONArray with every element first, so the atomic array below can
        // be sized exactly from array.size().
        parser.parseArray(array);

        // Class identity decides the branch: any other type, a generic Type included, falls to the
        // long branch.
        if (type == AtomicIntegerArray.class) {
            AtomicIntegerArray atomicIntegerArray = new AtomicIntegerArray(array.size());

            for (int i = 0; i < array.size(); ++i) {
                // Slot i receives element i, so order is kept, and an empty JSON array gives a
                // length-0 atomic array.
                atomicIntegerArray.set(i, array.getInteger(i));
            }

            return (T) atomicIntegerArray;
        } else {
            AtomicLongArray atomicLongArray = new AtomicLongArray(array.size());
            for (int i = 0; i < array.size(); ++i) {
                atomicLongArray.set(i, array.getLong(i));
            }

            return (T) atomicLongArray;
        }
    }

    @Override
    public void write(JsonSerializer jsonSerializer, Object object, Object fieldName, Type fieldType, int features) throws IOException {
        JsonWriter3 writer = jsonSerializer.out;

        if (object instanceof AtomicInteger) {
            // The null check below comes after these instanceof tests; they are all false for
            // null, so the order is harmless.
            writer.writeInt(((AtomicInteger) object).get());
        } else if (object instanceof AtomicLong) {
            writer.writeLong(((AtomicLong) object).get());
        } else if (object instanceof AtomicBoolean) {
            // Appended raw, so the output is the literal true or false and not a quoted string.
            writer.append(((AtomicBoolean) object).get() ? "true" : "false");
        } else if (object == null) {
            // WriteNullListAsEmpty is the feature passed to the writer for a null value.
            writer.writeNull(SerializerFeature.WriteNullListAsEmpty);
        } else {
            // Any other non-null object is cast to AtomicLongArray below, so an unsupported type
            // ends in a ClassCastException.
            if (object instanceof AtomicIntegerArray) {
                AtomicIntegerArray list = (AtomicIntegerArray) object;
                int i = 0;
                int len = list.length();
                // Each get(i) reads the slot's value at that moment, so concurrent updates during
                // the loop can show up in the output.
                writer.write('[');
                while (i < len) {
                    int value = list.get(i);
                    // A comma goes before every element except the first: {1,2,3} gives [1,2,3],
                    // and length 0 gives [].
                    if (i != 0) {
                        writer.write(',');
                    }
                    writer.writeInt(value);
                    i++;
                }
                writer.write(']');
            } else {
                AtomicLongArray list = (AtomicLongArray) object;
                int i = 0;
                int len = list.length();
                writer.write('[');
                while (i < len) {
                    long value = list.get(i);
                    if (i != 0) {
                        writer.write(',');
                    }
                    writer.writeLong(value);
                    i++;
                }
                writer.write(']');
            }
        }
    }

    @Override
    public int getFastMatchToken() {
        // left bracket token
        return 14;
    }
}
