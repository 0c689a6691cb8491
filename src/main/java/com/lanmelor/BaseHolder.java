package com.lanmelor;

/**
 * Base of the plain item holders.
 */
public abstract class BaseHolder {
}
