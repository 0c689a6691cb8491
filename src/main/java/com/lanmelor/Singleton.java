package com.lanmelor;

/**
 * Callback interface; its methods are the ones its implementers write.
 */
public interface Singleton {
    Logger5 create(Object... objects);
}
