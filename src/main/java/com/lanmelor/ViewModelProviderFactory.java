package com.lanmelor;

/**
 * Creates the view models of a screen by key.
 */
public interface ViewModelProviderFactory {
}
