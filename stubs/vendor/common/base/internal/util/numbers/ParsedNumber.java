package vendor.common.base.internal.util.numbers;

import com.google.gson.internal.LazilyParsedNumber;

/**
 * Stand-in for a relocated copy of Gson's LazilyParsedNumber (final, so not extendable): a number
 * kept as its text and parsed when read; hands on to Gson's class.
 */
public final class ParsedNumber extends Number {
    private final LazilyParsedNumber number;

    public ParsedNumber(String value) {
        this.number = new LazilyParsedNumber(value);
    }

    @Override
    public int intValue() {
        return number.intValue();
    }

    @Override
    public long longValue() {
        return number.longValue();
    }

    @Override
    public float floatValue() {
        return number.floatValue();
    }

    @Override
    public double doubleValue() {
        return number.doubleValue();
    }

    @Override
    public String toString() {
        return number.toString();
    }

    @Override
    public int hashCode() {
        return number.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ParsedNumber && number.equals(((ParsedNumber) obj).number);
    }
}
