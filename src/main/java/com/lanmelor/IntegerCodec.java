/*
 * Converts JSON values to Integer or AtomicInteger during parsing and writes Number values as
 * integers during serialization, through a shared INSTANCE. deserialize picks a path by the
 * lexer's current token and advances the lexer itself only for the tokens it reads directly. write
 * narrows every non-Long number to int.
 */
package com.lanmelor;

import com.alibaba.fastjson.util.TypeUtils;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicInteger;

public class IntegerCodec implements ResponseHandler, ObjectSerializer {
    public static IntegerCodec INSTANCE = new IntegerCodec();

    @Override
    @SuppressWarnings("unchecked")
    public <T> T deserialize(JsonParser3 parser, Type clazz, Object fieldName) {
        final JsonLexer lexer = parser.lexer;

        int token = lexer.token();
        // Token 8 yields null for both Integer and AtomicInteger targets after moving past it.
        if (token == 8) {
            lexer.nextToken(16);
            return null;
        }

        Integer intValue;
        try {
            if (token == 2) {
                intValue = lexer.intValue();
                lexer.nextToken(16);
            } else if (token == 3) {
                intValue = TypeUtils.intValue(lexer.decimalValue());
                lexer.nextToken(16);
            } else if (token == 12) {
                // Token 12 parses a whole object into an insertion-ordered JSONObject and lets
                // castToInt decide its int value; here and in the fallback the parser calls
                // consume the value instead of nextToken.
                JSONObject jsonObject = new JSONObject(true);
                parser.parseObject(jsonObject);
                intValue = TypeUtils.castToInt(jsonObject);
            } else {
                Object value = parser.parse();
                intValue = TypeUtils.castToInt(value);
            }
        } catch (Exception e) {
            // Any failure is rethrown as JSONException naming the field, e.g. "parseInt error,
            // field : age".
            String message = "parseInt error";
            if (fieldName != null) {
                message += ", field : " + fieldName;
            }
            throw new JSONException(message, e);
        }

        if (clazz == AtomicInteger.class) {
            return (T) new AtomicInteger(intValue);
        }

        return (T) intValue;
    }

    @Override
    public int getFastMatchToken() {
        return 2;
    }

    @Override
    public void write(JsonSerializer serializer, Object object, Object fieldName, Type fieldType,
                      int features) throws IOException {
        JsonWriter3 out = serializer.out;
        Number value = (Number) object;
        if (value == null) {
            out.writeNull(SerializerFeature.WriteNullNumberAsZero);
            return;
        }
        // Only Long keeps 64 bits; a Double 3.7 or a BigInteger goes through intValue(), so 3.7 is
        // written as 3.
        if (object instanceof Long) {
            out.writeLong(value.longValue());
        } else {
            out.writeInt(value.intValue());
        }
        // With WriteClassName, Byte and Short values get a type letter after the digits, so Short
        // 7 writes 7S.
        if (out.isEnabled(SerializerFeature.WriteClassName)) {
            Class<?> clazz = value.getClass();
            if (clazz == Byte.class) {
                out.write('B');
            } else if (clazz == Short.class) {
                out.write('S');
            }
        }
    }
}
