package com.lanmelor;

/**
 * Creates a model through its class's no-argument constructor; the key plays no part.
 */
public class DefaultViewModelFactory extends ViewModelFactory {
    @Override
    public <T extends ResourceCache> T create(String key, Class<T> modelClass) {
        return create(modelClass);
    }

    @Override
    public <T extends ResourceCache> T create(Class<T> modelClass) {
        try {
            return modelClass.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
    }
}
