/*
 * Final subclass of BaseHolder that adds no members or overrides.
 */
package com.lanmelor;

public final class DefaultHolder extends BaseHolder {
}
