package com.lanmelor;

/**
 * Hands out the view models of a store: the one already stored under a class's key, else a new one
 * from the factory, which is then stored.
 */
public class ViewModelProvider {
    public final ViewModelStore store;
    public final ViewModelProviderFactory factory;

    public ViewModelProvider(ViewModelStore store, ViewModelProviderFactory factory) {
        this.store = store;
        this.factory = factory;
    }

    @SuppressWarnings("unchecked")
    public <T extends ResourceCache> T get(Class<T> modelClass) {
        String name = modelClass.getCanonicalName();
        if (name == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + name;
        ResourceCache model = store.get(key);
        if (modelClass.isInstance(model)) {
            return (T) model;
        }
        T created = factory instanceof ViewModelFactory
                ? ((ViewModelFactory) factory).create(key, modelClass)
                : factory.create(modelClass);
        store.put(key, created);
        return created;
    }
}
