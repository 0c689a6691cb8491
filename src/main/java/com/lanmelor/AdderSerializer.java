/*
 * Writes a LongAdder or DoubleAdder as a one-field JSON object whose "value" member holds the
 * adder's current sum. A bean of any other type produces no output.
 */
package com.lanmelor;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.concurrent.atomic.DoubleAdder;
import java.util.concurrent.atomic.LongAdder;

public class AdderSerializer implements ResponseHandler {

    public static final AdderSerializer INSTANCE = new AdderSerializer();

    @Override
    public void write(JsonSerializer jsonSerializer, Object bean, Object fieldName, Type fieldType, int features) throws IOException {
        JsonWriter3 w = jsonSerializer.out;
        if (bean instanceof LongAdder) {
            LongAdder adder = (LongAdder) bean;
            // longValue returns the sum, which is not an atomic snapshot while other threads keep
            // adding.
            w.writeLongField('{', "value", adder.longValue());
            w.write('}');
        } else if (bean instanceof DoubleAdder) {
            DoubleAdder adder = (DoubleAdder) bean;
            w.writeDoubleField('{', "value", adder.doubleValue());
            w.write('}');
        }
    }

}
