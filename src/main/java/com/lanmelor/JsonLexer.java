package com.lanmelor;

import com.alibaba.fastjson.parser.JSONLexer;
import com.alibaba.fastjson.parser.SymbolTable;

import java.math.BigDecimal;

/**
 * The token reader of a {@link JsonParser3}: hands on to fastjson's lexer that the parser reads.
 */
public class JsonLexer {
    final JSONLexer lexer;

    public JsonLexer(JSONLexer lexer) {
        this.lexer = lexer;
    }

    public void setTimeZone(java.util.TimeZone timeZone) {
        lexer.setTimeZone(timeZone);
    }

    public java.util.TimeZone getTimeZone() {
        return lexer.getTimeZone();
    }

    public void setLocale(java.util.Locale locale) {
        lexer.setLocale(locale);
    }

    public java.util.Locale getLocale() {
        return lexer.getLocale();
    }

    public int token() {
        return lexer.token();
    }

    public void nextToken() {
        lexer.nextToken();
    }

    public void nextToken(int expect) {
        lexer.nextToken(expect);
    }

    public int intValue() {
        return lexer.intValue();
    }

    public long longValue() {
        return lexer.longValue();
    }

    public BigDecimal decimalValue() {
        return lexer.decimalValue();
    }

    public byte[] bytesValue() {
        return lexer.bytesValue();
    }

    public String stringVal() {
        return lexer.stringVal();
    }

    public String numberString() {
        return lexer.numberString();
    }

    public String scanSymbol(SymbolTable symbolTable) {
        return lexer.scanSymbol(symbolTable);
    }

    /** Where the lexer stands in its input, for error messages. */
    public String getText() {
        return lexer.info();
    }
}
