package com.lanmelor;

/**
 * An encoded Aztec symbol: its modules, one bit each.
 */
public final class AztecCode {
    public final BitMatrix target;

    public AztecCode(BitMatrix target) {
        this.target = target;
    }

    public BitMatrix getTarget() {
        return target;
    }
}
