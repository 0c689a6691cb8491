package com.lanmelor;

import com.google.zxing.client.result.TelResultParser;

/** Phone numbers (tel:), parsed by zxing's TelResultParser. */
public final class TelUriParser extends ServedResultParser {
    public TelUriParser() {
        super(new TelResultParser());
    }
}
