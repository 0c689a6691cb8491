/*
 * Builds a string that starts with "(01)", adds the decoder's GTIN_FIELD_LENGTH-wide value read at
 * bit 4, then the data groups from bit 8, and passes the buffer to decodeText with 48.
 */
package com.lanmelor;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

public final class GtinDecoder extends BaseDrawable {

    public static final int GTIN_FIELD_LENGTH = 4;

    public GtinDecoder(BitArray gtin) {
        super(gtin);
    }

    @Override
    public String decodeInformation() throws NotFoundException, FormatException {

        StringBuilder sb = new StringBuilder();
        sb.append("(01)");

        int initialPosition = sb.length();
        sb.append(getDecoder().getBits(4, GTIN_FIELD_LENGTH));

        appendDataGroups(sb, 8, initialPosition);

        return getDecoder().decodeText(sb, 48);
    }

}
