/*
 * Exposes a ValueFactory that ignores its arguments and returns a fresh random UUID string on each
 * call.
 */
package com.lanmelor;

import java.util.UUID;

public class Uuids {
    public static ValueFactory<String> uuidFactory = new ValueFactory<String>() {
        @Override
        public String create(final Object[] args) {
            return UUID.randomUUID().toString();
        }
    };
}
