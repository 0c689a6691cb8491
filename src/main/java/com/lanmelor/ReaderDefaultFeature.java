/*
 * Final BaseFeature subclass that adds nothing of its own.
 */
package com.lanmelor;

public final class ReaderDefaultFeature extends BaseFeature {
}
