package com.lanmelor;

import com.google.zxing.client.result.ISBNResultParser;

/** ISBN book numbers, parsed by zxing's ISBNResultParser. */
public final class IsbnParser extends ServedResultParser {
    public IsbnParser() {
        super(new ISBNResultParser());
    }
}
