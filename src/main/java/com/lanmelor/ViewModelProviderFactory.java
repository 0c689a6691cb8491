package com.lanmelor;

/**
 * Creates the view models of a screen by key.
 */
public interface ViewModelProviderFactory {
    /** A new model of the given class. */
    <T extends ResourceCache> T create(Class<T> modelClass);
}
