package com.lanmelor;

import com.google.zxing.client.result.AddressBookAUResultParser;

/** KDDI/AU contacts (MEMORY), parsed by zxing's AddressBookAUResultParser. */
public final class AuAddressBookParser extends ServedResultParser {
    public AuAddressBookParser() {
        super(new AddressBookAUResultParser());
    }
}
