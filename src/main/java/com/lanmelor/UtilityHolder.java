package com.lanmelor;

/**
 * Final class that declares no fields and no methods.
 */
public final class UtilityHolder {
}
