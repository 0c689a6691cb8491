package com.lanmelor;

/**
 * State of a config holder; a fresh holder is in DEFAULT.
 */
public enum ConfigState {
    DEFAULT
}
