package com.lanmelor;

import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.parser.ParserConfig;

/**
 * JSON parser of the codecs in this package: fastjson's parser, with its lexer seen as a
 * {@link JsonLexer}.
 */
public class JsonParser3 extends DefaultJSONParser {
    public final JsonLexer lexer;

    /** A parser over the tokens of the lexer. */
    public JsonParser3(JsonLexer lexer) {
        super(lexer.lexer);
        this.lexer = lexer;
    }

    public JsonParser3(String input) {
        this(input, ParserConfig.getGlobalInstance());
    }

    public JsonParser3(String input, ParserConfig config) {
        super(input, config);
        this.lexer = new JsonLexer(super.lexer);
    }

    public JsonParser3(String input, ParserConfig config, int features) {
        super(input, config, features);
        this.lexer = new JsonLexer(super.lexer);
    }

    public JsonParser3(char[] input, int length, ParserConfig config, int features) {
        super(input, length, config, features);
        this.lexer = new JsonLexer(super.lexer);
    }

    public String getDateFormatPattern() {
        return getDateFomartPattern();
    }
}
