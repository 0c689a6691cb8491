/*
 * Final class with no members beyond the implicit default constructor.
 */
package com.lanmelor;

public final class UtilityHolder2 {
}
