/*
 * Decodes a CBOR negative integer: the unsigned argument n read for the given additional
 * information becomes -1 - n.
 */
package com.lanmelor;

import co.nstant.in.cbor.CborException;

import java.io.InputStream;
import java.math.BigInteger;

public class NegativeIntegerDecoder extends CborDecoder<CborInteger> {

    public static final BigInteger NEGATIVE_ONE = BigInteger.valueOf(-1);

    public NegativeIntegerDecoder(CborContext context, InputStream inputStream) {
        super(context, inputStream);
    }

    @Override
    public CborInteger decode(int additionalInformation) throws CborException {
        // For example, argument 0 gives -1 and argument 9 gives -10; BigInteger keeps arguments
        // beyond long range exact.
        final BigInteger bi = NEGATIVE_ONE.subtract(readUnsigned(additionalInformation));
        return new CborInteger(bi);
    }
}
