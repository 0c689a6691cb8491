package com.lanmelor;

import com.google.zxing.client.result.ParsedResultType;

/**
 * A product code (EAN / UPC) as scanned, with its normalized form: a UPC-E code expanded to UPC-A,
 * any other code as it is.
 */
public final class ScanResult2 extends ParsedResultBase {
    public final String productId;
    public final String normalizedProductId;

    public ScanResult2(String productId, String normalizedProductId) {
        super(ParsedResultType.PRODUCT);
        this.productId = productId;
        this.normalizedProductId = normalizedProductId;
    }

    @Override
    public String getDisplayResult() {
        return productId;
    }
}
