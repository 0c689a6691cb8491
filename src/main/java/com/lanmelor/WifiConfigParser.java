package com.lanmelor;

import com.google.zxing.client.result.WifiResultParser;

/** Wi-Fi network settings (WIFI:), parsed by zxing's WifiResultParser. */
public final class WifiConfigParser extends ServedResultParser {
    public WifiConfigParser() {
        super(new WifiResultParser());
    }
}
