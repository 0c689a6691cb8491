package com.lanmelor;

import co.nstant.in.cbor.model.SpecialType;

/**
 * A float written as a CBOR IEEE 754 half-precision, 16-bit float.
 */
public class HalfFloatValue extends SpecialFloat {
    public HalfFloatValue(float value) {
        super(SpecialType.IEEE_754_HALF_PRECISION_FLOAT, value);
    }
}
