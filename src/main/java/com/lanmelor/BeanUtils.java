/*
 * Reflection helpers over a class's public methods, inherited ones included, as returned by
 * getMethods. getPropertyInfos groups get and set methods by a property name, made by dropping the
 * prefix and lowercasing the first letter. It merges each getter and setter pair into one
 * PropertyInfo per name.
 */
package com.lanmelor;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class BeanUtils {
    public static String decapitalize(String name) {
        if (name == null || name.length() == 0) {
            return name;
        }
        // Only the first character is lowercased, in Locale.US so the result does not depend on
        // the device locale; for example "URL" becomes "uRL".
        StringBuilder chars = new StringBuilder(name.substring(0, 1).toLowerCase(Locale.US));
        if (name.length() > 1) {
            chars.append(name.substring(1));
        }
        return chars.toString();
    }

    public static NamedMethod[] getNamedMethods(Class<?> clazz) {
        List<NamedMethod> namedMethods = new ArrayList<>();
        for (Method method : clazz.getMethods()) {
            namedMethods.add(new NamedMethod(method.getName(), method));
        }
        return namedMethods.toArray(new NamedMethod[0]);
    }

    public static PropertyInfo[] getPropertyInfos(Class<?> clazz) {
        Map<String, PropertyInfo> infoMap = new HashMap<>();
        for (Method method : clazz.getMethods()) {
            String methodName = method.getName();
            // The length check drops a bare "get" or "set". A method named "getter" still counts
            // as a getter, for property "ter".
            boolean isGetter = methodName.startsWith("get")
                    && methodName.length() > 3;
            boolean isSetter = methodName.startsWith("set")
                    && methodName.length() > 3;
            if (isGetter || isSetter) {
                String fieldName = decapitalize(methodName.substring(3));
                PropertyInfo info = infoMap.get(fieldName);
                // The entry is created before the parameter count is checked, so a name seen only
                // on methods with the wrong arity still yields a PropertyInfo with no getter or
                // setter.
                if (info == null) {
                    info = new PropertyInfo(fieldName);
                    infoMap.put(fieldName, info);
                }
                Class<?>[] paramTypes = method.getParameterTypes();
                if (isSetter) {
                    if (paramTypes.length != 1) {
                        continue;
                    }
                    info.setSetter(method);
                    // The setter's parameter type overwrites any type set earlier from a getter,
                    // so the setter's type wins whichever method comes first.
                    info.setPropertyType(paramTypes[0]);
                } else if (isGetter) {
                    if (paramTypes.length != 0) {
                        continue;
                    }
                    info.setGetter(method);
                    // A type already taken from the setter is kept.
                    if (info.getPropertyType() == null) {
                        info.setPropertyType(method.getReturnType());
                    }
                }
            }
        }
        // Result order is the HashMap's iteration order, not declaration order.
        return infoMap.values().toArray(new PropertyInfo[0]);
    }
}
