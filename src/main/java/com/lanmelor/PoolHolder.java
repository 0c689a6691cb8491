package com.lanmelor;

/**
 * The constraint solver's object pools. Its users name only the type.
 */
public class PoolHolder {
}
