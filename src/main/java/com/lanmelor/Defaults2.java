/*
 * Hands out the single shared RiskInitializer held in its static INSTANCE field.
 */
package com.lanmelor;

public final class Defaults2 {

    public static RiskInitializer getDefault() {
        return RiskInitializer.INSTANCE;
    }

}
