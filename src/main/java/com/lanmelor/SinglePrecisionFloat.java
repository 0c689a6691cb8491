/*
 * CBOR special value tagged as an IEEE 754 single-precision float, wrapping the given float.
 */
package com.lanmelor;

import co.nstant.in.cbor.model.SpecialType;

public class SinglePrecisionFloat extends SpecialFloat {

    public SinglePrecisionFloat(float value) {
        super(SpecialType.IEEE_754_SINGLE_PRECISION_FLOAT, value);
    }

}
