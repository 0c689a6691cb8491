package com.lanmelor;

/**
 * Base of the novel caches; a subclass makes it instantiable.
 */
public abstract class BaseNovelCache {
}
