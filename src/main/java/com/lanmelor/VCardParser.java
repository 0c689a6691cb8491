package com.lanmelor;

import com.google.zxing.client.result.VCardResultParser;

/** vCard contacts (BEGIN:VCARD), parsed by zxing's VCardResultParser. */
public final class VCardParser extends ServedResultParser {
    public VCardParser() {
        super(new VCardResultParser());
    }
}
