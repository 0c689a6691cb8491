/*
 * Captures a generic type at runtime from the type argument an anonymous subclass gives its
 * superclass, for example new GenericTypeReference<List<String>>(){}.getType(). The varargs
 * constructor also replaces type variables in that argument with the supplied types, walking
 * nested parameterized types. Both constructors and intern store results in one shared map, so
 * equal types resolve to a single instance.
 */
package com.lanmelor;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import com.alibaba.fastjson.util.TypeUtils;

public class GenericTypeReference<T> {

    /**
     * Shared across all instances and threads, and keyed by the types' equals and hashCode.
     */
    public static ConcurrentMap<Type, Type> typeCache = new ConcurrentHashMap(16, 0.75f, 1);
    public static final Type stringListType = new GenericTypeReference<List<String>>() {
    }.getType();

    public final Type resolvedType;

    /**
     * 获取类的泛型信息（父类传下来的泛型，非该对象的直接泛型，也就是你不能用自己写属性）,得到的是实现这个类的类的泛型
     */
    public GenericTypeReference() {
        Type t1 = getClass().getGenericSuperclass();
        // Direct instantiation fails here with ClassCastException, because the superclass of a
        // non-subclass is the plain Object class.
        ParameterizedType pt = (ParameterizedType) t1;
        Type t2 = pt.getActualTypeArguments()[0];

        Type finalT = typeCache.get(t2);
        // putIfAbsent followed by get means that when two threads race, both end up with whichever
        // type was stored first.
        if (finalT == null) {
            typeCache.putIfAbsent(t2, t2);
            finalT = typeCache.get(t2);
        }
        resolvedType = finalT;
    }

    public static Type intern(ParameterizedTypeImpl type) {
        Type resolvedType = typeCache.get(type);
        if (resolvedType == null) {
            typeCache.putIfAbsent(type, type);
            resolvedType = typeCache.get(type);
        }
        return resolvedType;
    }

    /**
     * @param parentType 参数化类型
     * @param typeArgs   GenericTypeReference<T>内部实际的泛型参数
     * @param index      GenericTypeReference<T>内部实际的泛型参数的序列
     */
    public final Type resolveParameterizedType(ParameterizedType parentType, Type[] typeArgs, int index) {
        Class<?> owner = getClass();
        Type rawType = parentType.getRawType();
        Type[] typeArguments = parentType.getActualTypeArguments();
        // Each TypeVariable takes the next supplied type in order; once typeArgs runs out, the
        // remaining variables stay unresolved. The index is passed by value, so types consumed
        // inside a nested call do not advance this loop's counter.
        for (int i = 0; i < typeArguments.length; i++) {
            if (typeArguments[i] instanceof TypeVariable && index < typeArgs.length) {
                typeArguments[i] = typeArgs[index++];
            }

            if (typeArguments[i] instanceof GenericArrayType) {
                typeArguments[i] = TypeUtils.checkPrimitiveArray((GenericArrayType) typeArguments[i]);
            }
            if (typeArguments[i] instanceof ParameterizedType) {
                typeArguments[i] = resolveParameterizedType((ParameterizedType) typeArguments[i], typeArgs, index);
            }
        }
        return new ParameterizedTypeImpl(typeArguments, owner, rawType);
    }

    /**
     * @param typeArgs 注意. GenericTypeReference子类的声明的实际类型变量. 需要按声明顺序定义
     */
    @SuppressWarnings("unchecked")
    public GenericTypeReference(Type... typeArgs) {
        Class<?> owner = getClass();
        final Type genType = owner.getGenericSuperclass();
        ParameterizedType pt = (ParameterizedType) genType;

        // The captured argument must itself be parameterized; GenericTypeReference<String> with
        // this constructor throws ClassCastException on the next line.
        final Type type = pt.getActualTypeArguments()[0];
        final ParameterizedType parameterizedType1 = (ParameterizedType) type;
        Type rawType = parameterizedType1.getRawType();
        Type[] typeArguments = parameterizedType1.getActualTypeArguments();
        int idx = 0;
        // Example: a subclass of GenericTypeReference<Map<String, T>> built with Integer.class
        // leaves String as is, replaces T with Integer, and yields Map<String, Integer>.
        for (int i = 0; i < typeArguments.length; i++) {
            if (typeArguments[i] instanceof TypeVariable && idx < typeArgs.length) {
                typeArguments[i] = typeArgs[idx++];
            }

            if (typeArguments[i] instanceof GenericArrayType) {
                typeArguments[i] = TypeUtils.checkPrimitiveArray((GenericArrayType) typeArguments[i]);
            }
            if (typeArguments[i] instanceof ParameterizedType) {
                typeArguments[i] = resolveParameterizedType((ParameterizedType) typeArguments[i], typeArgs, idx);
            }
        }
        ParameterizedTypeImpl parameterizedType = new ParameterizedTypeImpl(typeArguments, owner, rawType);


        Type finalT = typeCache.get(parameterizedType);
        if (finalT == null) {
            typeCache.putIfAbsent(parameterizedType, parameterizedType);
            finalT = typeCache.get(parameterizedType);
        }
        resolvedType = finalT;
    }

    public Type getType() {
        return resolvedType;
    }

}
