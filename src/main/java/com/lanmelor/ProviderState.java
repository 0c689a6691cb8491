package com.lanmelor;

/**
 * State of a provider; a fresh provider is in DEFAULT.
 */
public enum ProviderState {
    DEFAULT
}
