package com.lanmelor;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Type;

/**
 * Builds instances without calling a constructor, through sun.misc.Unsafe where the runtime has
 * it; elsewhere every attempt fails with a message naming the type.
 */
public class ReflectiveFactory implements Supplier2<Object> {
    public final Class<?> rawType;
    public final Type type;
    public final ClassInstantiator allocator = createAllocator();

    public ReflectiveFactory(TypeAdapterProvider provider, Class<?> rawType, Type type) {
        this.rawType = rawType;
        this.type = type;
    }

    public static ClassInstantiator createAllocator() {
        try {
            Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
            Field f = unsafeClass.getDeclaredField("theUnsafe");
            f.setAccessible(true);
            Object unsafe = f.get(null);
            Method allocateInstance = unsafeClass.getMethod("allocateInstance", Class.class);
            return new MethodInvoker(allocateInstance, unsafe);
        } catch (Exception e) {
            return new UnsupportedAllocator();
        }
    }

    @Override
    public Object get() {
        try {
            return allocator.newInstance(rawType);
        } catch (Exception e) {
            throw new RuntimeException("Unable to invoke no-args constructor for " + type
                    + ". Registering an InstanceCreator with Gson for this type may fix this problem.", e);
        }
    }
}
