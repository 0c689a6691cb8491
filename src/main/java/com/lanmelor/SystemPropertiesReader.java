package com.lanmelor;

import java.lang.reflect.Method;

/**
 * Reads android.os.SystemProperties by reflection. If the class or its methods cannot be loaded,
 * every field stays null.
 */
public class SystemPropertiesReader {
    public Class<?> systemPropertiesClass = null;
    public Method getBooleanMethod = null;
    public Method getPropertyMethod = null;
    /**
     * Built with a null loader, so the loader of this class is used.
     */
    public static final SystemPropertiesReader INSTANCE = new SystemPropertiesReader(null);

    public SystemPropertiesReader(ClassLoader classLoader) {
        try {
            // Any failure here is swallowed; the get methods then take their fallback paths.
            loadMethods(classLoader);
        } catch (Exception unused) {
        }
    }

    public static SystemPropertiesReader getInstance() {
        return INSTANCE;
    }

    /**
     * Returns the value from system properties.
     *
     * @param name SystemProperties property name.
     * @param defVal Default value to return when the property key does not exist.
     *               Internally call the android.os.SystemProperties.get(String, String).
     * @return Returns the value as string, when no such value exists defVal will be returned.
     *
     * @throws IllegalArgumentException Only if invalid java environment access.
     */
    public String get(String name, String defVal) throws IllegalArgumentException {
        // When loading failed this returns defVal, like getBoolean.
        if (systemPropertiesClass == null || getPropertyMethod == null)
            return defVal;
        String value = null;
        try {
            value = (String) getPropertyMethod.invoke(systemPropertiesClass, name, defVal);
        } catch (IllegalArgumentException e) {
            // IllegalArgumentException is rethrown; every other reflection failure leaves value
            // null.
            throw e;
        } catch (Exception unused) {
        }
        // An empty result counts as missing, so "" also gives defVal.
        return value != null && value.length() != 0 ? value : defVal;
    }

    /**
     * Returns the value from system properties.
     *
     * @param name SystemProperties property name.
     * @param defVal Default value to return when the property key does not exist.
     *               Internally call the android.os.SystemProperties.getBoolean(String, boolean).
     * @return Returns the value as boolean.
     *
     * @throws IllegalArgumentException Only if invalid java environment access.
     */
    public Boolean getBoolean(String name, boolean defVal) throws IllegalArgumentException {
        // When loading failed, defVal is returned without any reflective call.
        if (systemPropertiesClass == null || getBooleanMethod == null)
            return defVal;
        Boolean value = defVal;
        try {
            // A static method, so the first argument to invoke is ignored.
            value = (Boolean) getBooleanMethod.invoke(systemPropertiesClass, name, defVal);
        } catch (IllegalArgumentException e) {
            throw e;
        } catch (Exception unused) {
        }
        return value;
    }

    public void loadMethods(ClassLoader classLoader) throws ClassNotFoundException, SecurityException, NoSuchMethodException {
        if (classLoader == null) {
            classLoader = getClass().getClassLoader();
        }
        this.systemPropertiesClass = classLoader.loadClass("android.os.SystemProperties");
        this.getPropertyMethod = this.systemPropertiesClass.getMethod("get", String.class, String.class);
        this.getBooleanMethod = this.systemPropertiesClass.getMethod("getBoolean", String.class, Boolean.TYPE);
    }
}
