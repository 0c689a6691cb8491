package com.lanmelor;

import com.google.zxing.client.result.VEventResultParser;

/** Calendar events (BEGIN:VEVENT), parsed by zxing's VEventResultParser. */
public final class VEventParser extends ServedResultParser {
    public VEventParser() {
        super(new VEventResultParser());
    }
}
