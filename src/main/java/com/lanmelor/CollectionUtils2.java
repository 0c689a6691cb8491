/*
 * Collection helpers: clear empties any object by invoking its clear method by name, and isEmpty
 * treats null as empty.
 */
package com.lanmelor;

import java.util.Collection;

/**
 * 集合工具类
 */
public class CollectionUtils2 {
    /**
     * 基于反射的集合清空方法
     *
     * @param object 被清空的集合对象
     */
    public static void clear(Object object) {
        ReflectionInvoker.invoke(object, "clear");
    }

    public static <T> boolean isEmpty(Collection<T> collection) {
        return collection == null || collection.isEmpty();
    }
}
