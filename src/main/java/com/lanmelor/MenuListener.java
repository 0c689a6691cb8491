package com.lanmelor;

/**
 * Declares no methods and serves only as a type.
 */
public interface MenuListener {
}
