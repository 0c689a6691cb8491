/*
 * Builds a JsonpCallback from the lexer. It scans a symbol as the function name and joins a second
 * symbol with a dot when token 25 follows. It then needs token 10, collects arguments from
 * rc.parse while each is followed by token 16, needs token 11, and skips one optional token 24.
 * Any other token order throws a JSONException that shows the lexer's current text.
 */
package com.lanmelor;

import com.alibaba.fastjson.JSONException;

import java.lang.reflect.Type;

public class JsonpDeserializer implements ObjectSerializer {

    public static final JsonpDeserializer INSTANCE = new JsonpDeserializer();

    public JsonpDeserializer() {

    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T deserialize(JsonParser3 rc, Type type, Object entity) {
        JsonLexer lexer = rc.lexer;
        String funcName = lexer.scanSymbol(rc.getSymbolTable());

        lexer.nextToken();
        int tok = lexer.token();
        if (tok == 25) {
            String method = lexer.scanSymbol(rc.getSymbolTable());
            funcName += "." + method;
            lexer.nextToken();
            tok = lexer.token();
        }

        JsonpCallback jsonp = new JsonpCallback(funcName);

        if (tok != 10) {
            throw new JSONException("illegal jsonp : " + lexer.getText());
        }

        lexer.nextToken();

        // Reads arguments through parse until the token after one is not 16.
        for (; ; ) {
            final Object object = rc.parse();
            jsonp.addArgument(object);
            tok = lexer.token();
            if (tok != 16) {
                break;
            }
            lexer.nextToken();
        }

        if (tok != 11) {
            throw new JSONException("illegal jsonp : " + lexer.getText());
        }

        lexer.nextToken();

        // Any token other than 24 is left for the caller to read.
        if (lexer.token() == 24) {
            lexer.nextToken();
        }

        return (T) jsonp;
    }

    @Override
    public int getFastMatchToken() {
        return 0;
    }
}
