package com.lanmelor;

import co.nstant.in.cbor.model.MajorType;

import java.math.BigInteger;

/**
 * A CBOR unsigned integer (major type 0).
 */
public class UnsignedIntegerItem extends IntegerItem {
    public UnsignedIntegerItem(BigInteger value) {
        super(MajorType.UNSIGNED_INTEGER, value);
    }
}
