package com.lanmelor;

/**
 * The fixed text between the keywords of a pattern.
 */
public class LiteralConverter<E> extends Converter3<E> {
    public final String literal;

    public LiteralConverter(String literal) {
        this.literal = literal;
    }

    @Override
    public String convert(E event) {
        return literal;
    }
}
