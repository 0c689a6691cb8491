package com.lanmelor;

/**
 * The %i keyword of a file name pattern: the index, as a decimal number.
 */
public class IntegerConverter extends Converter2<Object> implements ConditionalConverter {

    public String convert(int i) {
        return Integer.toString(i);
    }

    @Override
    public String convert(Object value) {
        if (value == null) {
            throw new IllegalArgumentException("Null argument forbidden");
        }
        if (value instanceof Integer) {
            return convert(((Integer) value).intValue());
        }
        throw new IllegalArgumentException("Cannot convert " + value + " of type" + value.getClass().getName());
    }

    @Override
    public boolean evaluate(Object value) {
        return value instanceof Integer;
    }
}
