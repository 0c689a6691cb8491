/*
 * Writes a CBOR negative integer, whose encoded argument is -1 minus the value as the CBOR
 * standard defines it. For -10 that argument is 9, written under the negative-integer major type.
 */
package com.lanmelor;

import co.nstant.in.cbor.CborException;
import co.nstant.in.cbor.model.MajorType;

import java.io.OutputStream;
import java.math.BigInteger;

public class NegativeIntegerEncoder extends AbstractCborEncoder<CborInteger> {
  public static final BigInteger MINUS_ONE = BigInteger.valueOf(-1);

  public NegativeIntegerEncoder(CborConfig config, OutputStream outputStream) {
    super(config, outputStream);
  }

  @Override
  public void encode(CborInteger data) throws CborException {
    //special handling for negative integers
    BigInteger positiveInt = MINUS_ONE.subtract(data.getValue());
    writeBigInteger(MajorType.NEGATIVE_INTEGER, positiveInt.abs());
  }
}
