/*
 * Reads and writes BigInteger values for the JSON parser and serializer through one shared
 * INSTANCE. Reading takes a number token's text straight into a BigInteger and hands any other
 * token to the parser for a cast. Writing emits the decimal text, and quotes it only under
 * BrowserCompatible when the value lies outside the ±9007199254740991 range.
 */
package com.lanmelor;

import com.alibaba.fastjson.util.TypeUtils;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.IOException;
import java.lang.reflect.Type;
import java.math.BigInteger;

public class BigIntegerCodec implements ResponseHandler, ObjectSerializer {
    public static final BigInteger MIN_SAFE_INTEGER = BigInteger.valueOf(-9007199254740991L);
    public static final BigInteger MAX_SAFE_INTEGER = BigInteger.valueOf(9007199254740991L);

    public final static BigIntegerCodec INSTANCE = new BigIntegerCodec();

    @SuppressWarnings("unchecked")
    public static <T> T parseBigInteger(JsonParser3 parser) {
        BigInteger integerValue;
        final JsonLexer lexer = parser.lexer;
        // Token 2 is read from the lexer's raw number text, so digits beyond long range survive;
        // the lexer is advanced before the size check.
        if (lexer.token() == 2) {
            String val = lexer.numberString();
            lexer.nextToken(16);
            if (val.length() > 65535) {
                throw new JSONException("decimal overflow");
            }
            integerValue = new BigInteger(val);
        } else {
            Object values = parser.parse();
            if (values == null) {
                integerValue = null;
            } else {
                integerValue = TypeUtils.castToBigInteger(values);
            }
        }
        return (T) integerValue;
    }

    @Override
    public void write(JsonSerializer serializer, Object object, Object fieldName, Type fieldType,
                      int features) throws IOException {
        JsonWriter3 out = serializer.out;
        if (object == null) {
            out.writeNull(SerializerFeature.WriteNullNumberAsZero);
            return;
        }
        BigInteger value = (BigInteger) object;
        String val = value.toString();

        final int length = val.length();
        // Any string under 16 characters is at most 999999999999999 in size, so the range compare
        // is skipped for it. 9007199254740992 (16 characters) is quoted, while -9007199254740991
        // is not, being equal to MIN_SAFE_INTEGER.
        if (length >= 16 //
                && SerializerFeature.isEnabled(features, out.features,
                SerializerFeature.BrowserCompatible)
                && (value.compareTo(MIN_SAFE_INTEGER) < 0 || value.compareTo(MAX_SAFE_INTEGER) > 0)) {
            out.writeNumberAsString(val);
        } else {
            out.write(val);
        }
    }

    @Override
    public <T> T deserialize(JsonParser3 parser, Type clazz, Object fieldName) {
        return (T) parseBigInteger(parser);
    }

    @Override
    public int getFastMatchToken() {
        return 2;
    }
}
