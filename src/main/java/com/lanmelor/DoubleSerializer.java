/*
 * Writes a Double value for the JSON serializer. A null object goes to writeNull with the
 * WriteNullNumberAsZero feature, and NaN or infinite values become a plain null. A finite value is
 * written by the writer's own double output or, when a DecimalFormat was supplied, as that
 * format's string.
 */
package com.lanmelor;

import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.DecimalFormat;

public class DoubleSerializer implements ResponseHandler {

    public final static DoubleSerializer INSTANCE = new DoubleSerializer();

    public DecimalFormat format = null;

    public DoubleSerializer() {}

    public DoubleSerializer(String format) {
        this(new DecimalFormat(format));
    }

    public DoubleSerializer(DecimalFormat format) {
        this.format = format;
    }

    @Override
    public void write(JsonSerializer serializer, Object object, Object fieldName, Type fieldType, int features)
            throws IOException {
        JsonWriter3 writer = serializer.out;
        if (object == null) {
            writer.writeNull(SerializerFeature.WriteNullNumberAsZero);
            return;
        }

        double doubleValue = ((Double) object).doubleValue();
        // JSON has no literal for NaN or infinity, so these are written as null instead of a
        // number.
        if (Double.isNaN(doubleValue) || Double.isInfinite(doubleValue)) {
            writer.writeNull();
        } else {
            if (format == null) {
                writer.writeDouble(doubleValue, true);
            } else {
                writer.write(format.format(doubleValue));
            }
        }
    }
}
