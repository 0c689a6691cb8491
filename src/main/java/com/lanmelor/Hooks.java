package com.lanmelor;

/**
 * Extension point of StringConcat; the default hooks change nothing.
 */
public interface Hooks {
}
