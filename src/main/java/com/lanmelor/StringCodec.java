/*
 * Reads JSON values as String, StringBuffer or StringBuilder and writes String values, for a
 * fastjson-based parser and serializer. readAny takes the text of token 4 through stringVal and of
 * token 2 through numberString, and otherwise parses the whole value and calls toString on it.
 * deserialize picks a StringBuffer or StringBuilder by target type and falls back to readAny for
 * anything else. A single shared instance is exposed.
 */
package com.lanmelor;

import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.IOException;
import java.lang.reflect.Type;

public class StringCodec implements ResponseHandler, ObjectSerializer {

    public static StringCodec instance = new StringCodec();

    public static <T> T readAny(JsonParser3 jsonScanner) {
        T t;
        JsonLexer lexer = jsonScanner.lexer;
        // For the two direct tokens the lexer is advanced after reading, so the caller resumes at
        // the next token.
        if (lexer.token() == 4) {
            t = (T) lexer.stringVal();
            lexer.nextToken(16);
        } else if (lexer.token() == 2) {
            t = (T) lexer.numberString();
            lexer.nextToken(16);
        } else {
            Object value = jsonScanner.parse();
            // A parsed null stays null rather than becoming the text "null".
            if (value == null) {
                return null;
            }
            t = (T) value.toString();
        }
        return t;
    }

    @Override
    public <T> T deserialize(JsonParser3 jsonScanner, Type type, Object obj) {
        JsonLexer lexer;
        // Only exact StringBuffer or StringBuilder targets get wrapped; any other type, subclasses
        // included, gets a plain String from readAny.
        if (type == StringBuffer.class) {
            lexer = jsonScanner.lexer;
            if (lexer.token() == 4) {
                String value = lexer.stringVal();
                lexer.nextToken(16);
                return (T) new StringBuffer(value);
            }
            Object value = jsonScanner.parse();
            if (value == null) {
                return null;
            }
            return (T) new StringBuffer(value.toString());
        } else if (type == StringBuilder.class) {
            lexer = jsonScanner.lexer;
            if (lexer.token() == 4) {
                String value = lexer.stringVal();
                lexer.nextToken(16);
                return (T) new StringBuilder(value);
            }
            Object value2 = jsonScanner.parse();
            if (value2 == null) {
                return null;
            }
            return (T) new StringBuilder(value2.toString());
        } else {
            return (T) readAny(jsonScanner);
        }
    }

    @Override
    public void write(JsonSerializer jsonSerializer, Object obj, Object obj2, Type type, int i) throws IOException {
        // obj must be a String or null; any other type throws ClassCastException here.
        writeStringValue(jsonSerializer, (String) obj);
    }

    public void writeStringValue(JsonSerializer jsonSerializer, String str) {
        JsonWriter3 jsonWriter3 = jsonSerializer.out;
        if (str == null) {
            jsonWriter3.writeNull(SerializerFeature.WriteNullStringAsEmpty);
        } else {
            jsonWriter3.writeString(str);
        }
    }

    @Override
    public int getFastMatchToken() {
        // Matches the token that readAny and deserialize read directly through stringVal.
        return 4;
    }
}
