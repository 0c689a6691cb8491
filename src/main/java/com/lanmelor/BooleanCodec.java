/*
 * Converts JSON values to Boolean or AtomicBoolean and writes Boolean values back as JSON
 * literals. One shared INSTANCE acts as both deserializer and serializer.
 */
package com.lanmelor;

import com.alibaba.fastjson.util.TypeUtils;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicBoolean;

public class BooleanCodec implements ResponseHandler, ObjectSerializer {
    public final static BooleanCodec INSTANCE = new BooleanCodec();

    @Override
    public <T> T deserialize(JsonParser3 parser, Type clazz, Object fieldName) {
        final JsonLexer lexer = parser.lexer;
        final Boolean value;
        try {
            // token 2: number, 6: true, 7: false
            if (lexer.token() == 2) {
                int intValue = lexer.intValue();
                lexer.nextToken(16);

                // Only exactly 1 maps to true; 0, 2 and -1 all yield false.
                value = (intValue == 1);
            } else if (lexer.token() == 6) {
                lexer.nextToken(16);
                value = Boolean.TRUE;
            } else if (lexer.token() == 7) {
                lexer.nextToken(16);
                value = Boolean.FALSE;
            } else {
                // Any other token is parsed generically and converted by TypeUtils. A null result
                // returns null, even when AtomicBoolean was asked for.
                Object objectValue = parser.parse();
                if (objectValue == null) {
                    return null;
                }

                value = TypeUtils.castToBoolean(objectValue);
            }
        } catch (Exception ex) {
            // Any failure, including a failed conversion, is rethrown with the field name
            // attached.
            throw new JSONException("parseBoolean error, field : " + fieldName, ex);
        }

        // A requested AtomicBoolean gets a new instance wrapping the value; every other target
        // type receives the Boolean itself.
        if (clazz == AtomicBoolean.class) {
            return (T) new AtomicBoolean(value.booleanValue());
        }

        return (T) value;
    }

    @Override
    public int getFastMatchToken() {
        // The same token value that deserialize treats as true.
        return 6;
    }

    @Override
    public void write(JsonSerializer serializer, Object object, Object fieldName, Type fieldType, int features) throws IOException {
        JsonWriter3 out = serializer.out;
        Boolean value = object == null ? null : (Boolean) object;

        if (value == null) {
            // A null is passed to writeNull with the WriteNullBooleanAsFalse feature rather than
            // written here.
            out.writeNull(SerializerFeature.WriteNullBooleanAsFalse);
            return;
        }

        if (value.booleanValue()) {
            out.write("true");
        } else {
            out.write("false");
        }
    }
}
