package com.lanmelor;

import com.google.zxing.client.result.EmailDoCoMoResultParser;

/** DoCoMo e-mail messages (MATMSG:), parsed by zxing's EmailDoCoMoResultParser. */
public final class DocomoEmailParser extends ServedResultParser {
    public DocomoEmailParser() {
        super(new EmailDoCoMoResultParser());
    }
}
