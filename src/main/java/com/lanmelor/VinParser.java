package com.lanmelor;

import com.google.zxing.client.result.VINResultParser;

/** Vehicle identification numbers, parsed by zxing's VINResultParser. */
public final class VinParser extends ServedResultParser {
    public VinParser() {
        super(new VINResultParser());
    }
}
