package com.lanmelor;

import android.os.RemoteException;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Helper class for invoking methods and getting values using reflection, where the methods
 * are not present at compile time. The methods or values are obtained from another object.
 *
 */
public class ReflectionHelper {

    /**
     * Obtains the android service interface descriptor string.
     *
     * @param object from which to obtain the descriptor
     * @return the string representing the descriptor
     */
    public static String getInterfaceDescriptor(final Object object)
            throws NoSuchMethodException, InvocationTargetException,
            IllegalAccessException {
        Method method;
        final Class<?> objectClass = object.getClass();

        // getDeclaredMethod finds only methods declared on the exact runtime class, not inherited
        // ones. It throws NoSuchMethodException otherwise.
        method = objectClass.getDeclaredMethod("getInterfaceDescriptor");
        return (String) method.invoke(object);
    }

    /**
     * Gets the integer value of a named field declared in the enclosing class of the
     * object's class.
     *
     * @param object the object to get the integer from.
     * @param name   the name of the field.
     * @return the integer at the field specified.
     */
    public static int getIntField(final Object object, final String name)
            throws RemoteException, NoSuchFieldException,
            IllegalAccessException {
        // getEnclosingClass returns null for a top-level class, which makes the next line throw
        // NullPointerException.
        final Class<?> stubClass = object.getClass().getEnclosingClass();
        final Field field = stubClass.getDeclaredField(name);
        field.setAccessible(true);

        // For a static field the object argument is ignored. An instance field requires object to
        // be an instance of the enclosing class. A null value throws on unboxing.
        return ((Integer) field.get(object)).intValue();
    }

    /**
     * Calls the no-argument method named name on object (declared on its class or a superclass)
     * and returns its result, or fallback where the method is missing or the call fails.
     */
    @SuppressWarnings("unchecked")
    public static <T> T invokeGetter(final Object object, final String name, final T fallback) {
        for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
            try {
                final Method method = c.getDeclaredMethod(name);
                method.setAccessible(true);
                return (T) method.invoke(object);
            } catch (NoSuchMethodException e) {
                // look in the superclass
            } catch (Exception e) {
                return fallback;
            }
        }
        return fallback;
    }
}
