package com.lanmelor;

import java.lang.reflect.Type;

/**
 * Reads the token a date is written as (a number, a string or null, else any JSON value) and
 * hands it to {@link #deserialze(JsonParser3, Type, Object, Object)} to be turned into the date type.
 */
public abstract class DateDeserializerBase implements ObjectSerializer {

    @Override
    public <T> T deserialize(JsonParser3 parser, Type clazz, Object fieldName) {
        JsonLexer lexer = parser.lexer;
        Object val;
        int token = lexer.token();
        if (token == 2) {
            val = lexer.longValue();
            lexer.nextToken(16);
        } else if (token == 4) {
            val = lexer.stringVal();
            lexer.nextToken(16);
        } else if (token == 8) {
            val = null;
            lexer.nextToken();
        } else {
            val = parser.parse();
        }
        return deserialze(parser, clazz, fieldName, val);
    }

    public abstract <T> T deserialze(JsonParser3 parser, Type clazz, Object fieldName, Object val);
}
