package com.lanmelor;

/**
 * Base of the in-reader ad managers.
 */
public abstract class InnerAdManagerBase {
}
