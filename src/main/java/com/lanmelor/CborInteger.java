package com.lanmelor;

import co.nstant.in.cbor.model.MajorType;

import java.math.BigInteger;

/**
 * A CBOR negative integer (major type 1).
 */
public class CborInteger extends IntegerItem {
    public CborInteger(BigInteger value) {
        super(MajorType.NEGATIVE_INTEGER, value);
    }
}
