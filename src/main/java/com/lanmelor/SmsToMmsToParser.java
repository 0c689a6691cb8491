package com.lanmelor;

import com.google.zxing.client.result.SMSTOMMSTOResultParser;

/** SMS and MMS links (smsto:, mmsto:), parsed by zxing's SMSTOMMSTOResultParser. */
public final class SmsToMmsToParser extends ServedResultParser {
    public SmsToMmsToParser() {
        super(new SMSTOMMSTOResultParser());
    }
}
