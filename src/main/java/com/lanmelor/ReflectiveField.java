/*
 * Wraps an object, and optionally the field it was read from, so private fields can be read
 * through chained lookups. getField and getFieldOfType search the target's class and its
 * superclasses, make the field accessible, and return a new wrapper around the field's value. A
 * failure yields a wrapper with a null target, and any later lookup on such a wrapper returns it
 * unchanged, so a chain keeps going without throwing. castTo, getString and asStringField then
 * pull out the final value, giving null on a mismatch.
 */
package com.lanmelor;

import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class ReflectiveField {
    public Object target;
    public Field  field;

    public ReflectiveField(Field f, Object tgtObj) {
        field = f;
        target = tgtObj;
    }

    /**
     * Only fields declared directly on obj's runtime class are seen, not inherited ones. Any
     * failure, including a missing field or a null obj, returns null. Static fields are read with
     * a null receiver.
     */
    public static Object getFieldValue(Object obj, String fieldName) {
        try {
            Field f = obj.getClass().getDeclaredField(fieldName);
            f.setAccessible(true);
            if ((f.getModifiers() & Modifier.STATIC) != 0)
                return f.get(null);
            else
                return f.get(obj);
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * Starting point for a chain; no field is recorded.
     */
    public static ReflectiveField of(Object o) {
        return new ReflectiveField(null, o);
    }

    public static void inspectFields(Class clazz) {
        try {
            Field[] fields = clazz.getDeclaredFields();
            for (int i = 0; i < fields.length; i++) {
            }
        } catch (Exception e) {
        }
    }

    /**
     * A null target or an incompatible class both give null instead of an exception.
     */
    public Object castTo(Class clazz) {
        if (target == null) return null;

        try {
            return clazz.cast(target);
        } catch (ClassCastException cce) {
            return null;
        }
    }

    public String getString() {
        try {
            if (target != null && target instanceof String) {
                return (String) target;
            }
        } catch (Exception e) {
        }

        return null;
    }

    /**
     * With no target this returns the same wrapper, so a failed earlier step carries through the
     * chain.
     */
    public ReflectiveField getField(String name) {
        if (target == null) return this;

        Field f = null;
        Class clazz = target.getClass();

        // Walk up the class hierarchy until the field is found
        while (f == null && clazz != null) {
            try {
                f = clazz.getDeclaredField(name);
            } catch (Throwable t) {
                // Only a failed lookup moves up a level; once the field is found the loop ends
                // with clazz unchanged.
                clazz = clazz.getSuperclass();
            }
        }

        // If no class in the hierarchy declares the name, f is still null here. The resulting
        // NullPointerException is caught and an empty wrapper is returned.
        try {
            f.setAccessible(true);
            if ((f.getModifiers() & Modifier.STATIC) != 0)
                return new ReflectiveField(f, f.get(null));
            else
                return new ReflectiveField(f, f.get(target));
        } catch (Throwable t) {
            return new ReflectiveField(null, null);
        }
    }

    @Override
    public void finalize() throws Throwable {
        if (field != null) field.setAccessible(false);
        super.finalize();
    }

    public String asStringField() {
        try {
            return (String) castTo(String.class);
        } catch (Exception e) {
            return null;
        }
    }

    public ReflectiveField getFieldOfType(String name, Class clazz) {
        if (target == null) return this;

        Field f = null;
        Class cls = target.getClass();

        // Walk up the class hierarchy until a field with the given name and type is found
        while (f == null && cls != null) {
            try {
                f = cls.getDeclaredField(name);
                // Types are compared by fully qualified name. A same-named field of another type
                // is skipped and the search continues in the superclass. For example, asking for x
                // as Integer passes over a String field x.
                if (!f.getType().getName().equals(clazz.getName())) {
                    f = null;
                    cls = cls.getSuperclass();
                }
            } catch (Throwable t) {
                cls = cls.getSuperclass();
            }
        }

        try {
            f.setAccessible(true);
            if ((f.getModifiers() & Modifier.STATIC) != 0)
                return new ReflectiveField(f, f.get(null));
            else
                return new ReflectiveField(f, f.get(target));
        } catch (Throwable t) {
            return new ReflectiveField(null, null);
        }
    }

    /**
     * Unlike getField, this scans only the runtime class's own declared fields, takes the first
     * one returned whose type is assignable to targetClass, and resolves it again by name. With no
     * match or no target it returns null, not an empty wrapper.
     */
    public ReflectiveField getFieldAssignableTo(Class targetClass) {
        if (target != null) {
            Field[] fields = target.getClass().getDeclaredFields();

            for (int i = 0; i < fields.length; i++) {
                Field f = fields[i];
                try {
                    if (targetClass.isAssignableFrom(f.getType())) {
                        return getField(f.getName());
                    }
                } catch (Exception e) {}
            }
        }

        return null;
    }

    /**
     * Any exception, such as a null target or a null field value, stops the loop silently.
     */
    public void logFields() {
        try {
            Field[] fields = target.getClass().getDeclaredFields();
            for (int i = 0; i < fields.length; i++) {
                Log.d(StringDecoder.codec.decode(new byte[] {},
                            new byte[] {}),
                        StringDecoder.codec.decode(new byte[] {},
                                new byte[] {}) + fields[i].getName() + StringDecoder.codec.decode(new byte[] {}, new byte[] {}) +
                                fields[i].getClass().getName() + StringDecoder.codec.decode(new byte[] {}, new byte[] {}) +
                                fields[i].get(target).toString());
            }
        } catch (Exception e) {}
    }
}
