package com.lanmelor;

import com.google.zxing.client.result.ExpandedProductResultParser;

/** GS1 expanded product codes, parsed by zxing's ExpandedProductResultParser. */
public final class ExpandedProductParser extends ServedResultParser {
    public ExpandedProductParser() {
        super(new ExpandedProductResultParser());
    }
}
