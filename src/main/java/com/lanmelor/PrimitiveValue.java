/*
 * Immutable wrapper for one non-null Boolean, Number or String, with conversions between them and
 * value-based equality. Strings become numbers through ParsedNumber, and numbers are printed
 * through asNumber().toString(). equals and hashCode read integral types as longs and other
 * numbers as doubles, so Integer 5 and Long 5 are equal and share a hash.
 */
package com.lanmelor;

import java.math.BigInteger;
import java.util.Objects;

import vendor.common.base.internal.util.numbers.ParsedNumber;

public final class PrimitiveValue extends ValueNode {
    public final Object value;

    public PrimitiveValue(Boolean bool) {
        Objects.requireNonNull(bool);
        this.value = bool;
    }

    public PrimitiveValue(Number number) {
        Objects.requireNonNull(number);
        this.value = number;
    }

    public PrimitiveValue(String str) {
        Objects.requireNonNull(str);
        this.value = str;
    }

    /**
     * True only for BigInteger, Long, Integer, Short and Byte; Double, Float, BigDecimal and
     * string values give false.
     */
    public static boolean isIntegralNumber(PrimitiveValue primitiveValue) {
        Object obj = primitiveValue.value;
        if (!(obj instanceof Number)) {
            return false;
        }
        Number number = (Number) obj;
        return (number instanceof BigInteger) || (number instanceof Long) || (number instanceof Integer) || (number instanceof Short) || (number instanceof Byte);
    }

    public boolean asBoolean() {
        Object obj = this.value;
        // A non-Boolean goes through its string form, so a string is true only if it equals "true"
        // ignoring case.
        return obj instanceof Boolean ? (Boolean) obj : Boolean.parseBoolean(asString());
    }

    public Number asNumber() {
        Object obj = this.value;
        // A Boolean value fails the cast and throws ClassCastException.
        return obj instanceof String ? new ParsedNumber((String) obj) : (Number) obj;
    }

    public String asString() {
        return this.value instanceof Number ? asNumber().toString() : this.value instanceof Boolean ? ((Boolean) this.value).toString() : (String) this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || PrimitiveValue.class != obj.getClass()) {
            return false;
        }
        PrimitiveValue primitiveValue = (PrimitiveValue) obj;
        if (this.value == null) {
            return primitiveValue.value == null;
        } else if (isIntegralNumber(this) && isIntegralNumber(primitiveValue)) {
            return asNumber().longValue() == primitiveValue.asNumber().longValue();
        } else {
            // If either side is not a Number, plain equals decides, so String "1" and Integer 1
            // are unequal.
            if (!(this.value instanceof Number) || !(primitiveValue.value instanceof Number)) {
                return this.value.equals(primitiveValue.value);
            }
            double doubleValue = asNumber().doubleValue();
            double doubleValue2 = primitiveValue.asNumber().doubleValue();
            // NaN is matched explicitly because NaN == NaN is false; 0.0 and -0.0 are equal under
            // ==.
            if (doubleValue == doubleValue2 || (Double.isNaN(doubleValue) && Double.isNaN(doubleValue2))) {
                return true;
            }
            return false;
        }
    }

    @Override
    public int hashCode() {
        long longValue;
        if (this.value == null) {
            return 31;
        }
        if (isIntegralNumber(this)) {
            longValue = asNumber().longValue();
        } else {
            Object obj = this.value;
            if (!(obj instanceof Number)) {
                return obj.hashCode();
            }
            longValue = Double.doubleToLongBits(asNumber().doubleValue());
        }
        // The long is folded by XORing its halves; Long 4294967297 (0x100000001) hashes to 1 ^ 1 =
        // 0.
        return (int) (longValue ^ (longValue >>> 32));
    }
}
