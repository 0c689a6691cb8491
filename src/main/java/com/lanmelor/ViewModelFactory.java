/*
 * Abstract ViewModelProviderFactory whose subclasses create ResourceCache instances from a key and
 * a class.
 */
package com.lanmelor;

public abstract class ViewModelFactory implements ViewModelProviderFactory {
    public abstract <T extends ResourceCache> T create(String key, Class<T> modelClass);
}
