package com.lanmelor;

/**
 * The presenter's chapter prefetch state; created with the presenter, nothing more is read from
 * it.
 */
public class PrefetchState {
}
