/*
 * Declares a final class with no members of its own that only extends InnerAdManagerBase.
 */
package com.lanmelor;

public final class DefaultInnerAdManager extends InnerAdManagerBase {
}
