/*
 * Reads JSON numbers, strings or objects into a Long or AtomicLong, and writes Long values back
 * out, through one shared INSTANCE. deserialize picks its route from the lexer's current token,
 * and write emits the number plus, when class names are written, a trailing marker.
 */
package com.lanmelor;

import com.alibaba.fastjson.util.TypeUtils;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.JSONToken;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicLong;

public class LongCodec implements ResponseHandler, ObjectSerializer {
    public static LongCodec INSTANCE = new LongCodec();

    @Override
    @SuppressWarnings("unchecked")
    public <T> T deserialize(JsonParser3 parser, Type type, Object fieldName) {
        final JsonLexer lexer = parser.lexer;

        Number longValue = null;

        try {
            int token = lexer.token();
            if (token == JSONToken.LITERAL_INT) {
                longValue = lexer.longValue();
                lexer.nextToken(JSONToken.COMMA);
            } else if (token == JSONToken.LITERAL_FLOAT) {
                // A float token is turned into a long through TypeUtils from its decimal value, so
                // a value such as 3.9 does not fail.
                longValue = TypeUtils.longValue(lexer.decimalValue());
                lexer.nextToken(JSONToken.COMMA);
            } else if (token == JSONToken.LBRACE) {
                // For an object, the fields are parsed into an ordered JSONObject, and castToLong
                // decides whether it can yield a number.
                JSONObject jsonObject = new JSONObject(true);
                parser.parseObject(jsonObject);
                longValue = TypeUtils.castToLong(jsonObject);
            } else {
                Object value = parser.parse();
                longValue = TypeUtils.castToLong(value);
            }

            if (longValue == null) {
                return null;
            }
        } catch (Exception ex) {
            throw new JSONException("parseLong error, field : " + fieldName, ex);
        }

        if (type == AtomicLong.class) {
            return (T) new AtomicLong(longValue.longValue());
        }
        return (T) longValue;
    }

    @Override
    public void write(JsonSerializer serializer, Object object, Object fieldName, Type fieldType, int features) throws IOException {
        JsonWriter3 out = serializer.out;

        if (object == null) {
            out.writeNull(SerializerFeature.WriteNullNumberAsZero);
            return;
        }

        long value = (Long) object;
        out.writeLong(value);

        // For example, 5 in a field declared as Object, with class names enabled, is written as 5L
        // so it is not read back as an Integer; values outside int range, or fields typed Long,
        // need no marker.
        if (out.isEnabled(SerializerFeature.WriteClassName) //
          && value <= Integer.MAX_VALUE && value >= Integer.MIN_VALUE //
          && fieldType != Long.class && fieldType != long.class) {
            out.write('L');
        }
    }

    @Override
    public int getFastMatchToken() {
        return JSONToken.LITERAL_INT;
    }
}
