package com.lanmelor;

import com.google.zxing.client.result.EmailAddressResultParser;

/** E-mail addresses and mailto: links, parsed by zxing's EmailAddressResultParser. */
public final class EmailAddressParser extends ServedResultParser {
    public EmailAddressParser() {
        super(new EmailAddressResultParser());
    }
}
