/*
 * Gives each thread its own SimpleDateFormat, created on first use, because SimpleDateFormat is
 * not thread-safe.
 */
package com.lanmelor;

import java.text.SimpleDateFormat;

public final class DateFormatHolder extends ThreadLocal {

    @Override
    public final Object initialValue() {
        return new SimpleDateFormat(StringDecoder.codec.decode(new byte[]{94, -38, -112, -39, -41, 54, -87, 77, 67, -57}, new byte[]{39, -93, -23, -96, -6, 123, -28, 96}));
    }
}
