package com.lanmelor;

import com.google.zxing.client.result.SMSMMSResultParser;

/** SMS and MMS links (sms:, mms:), parsed by zxing's SMSMMSResultParser. */
public final class SmsMmsUriParser extends ServedResultParser {
    public SmsMmsUriParser() {
        super(new SMSMMSResultParser());
    }
}
