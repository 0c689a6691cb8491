package com.lanmelor;

import com.google.zxing.client.result.AddressBookDoCoMoResultParser;

/** DoCoMo contacts (MECARD:), parsed by zxing's AddressBookDoCoMoResultParser. */
public final class DocomoAddressBookParser extends ServedResultParser {
    public DocomoAddressBookParser() {
        super(new AddressBookDoCoMoResultParser());
    }
}
