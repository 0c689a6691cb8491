package com.lanmelor;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/** A shelf book as ShelfCache stores it: a copy of the book plus when it was cached (ms). */

public class ShelfCacheItem extends LocalBook {
    public long cacheTime;

    public ShelfCacheItem(com.lanmelor.LocalBook arg0) {
        if (arg0 == null) {
            return;
        }
        // Copies every instance field the book's classes declare (final ones are set by their
        // constructors).
        for (Class<?> type = LocalBook.class; type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isFinal(modifiers)) {
                    continue;
                }
                field.setAccessible(true);
                try {
                    field.set(this, field.get(arg0));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
