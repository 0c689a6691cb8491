/*
 * Reports whether an object's class lacks the RuntimeMarker3 annotation; a null object yields
 * false.
 */
package com.lanmelor;

public class AnnotationChecks {
    public static boolean isNotAnnotated(Object obj) {
        return obj != null && obj.getClass().getAnnotation(RuntimeMarker3.class) == null;
    }
}
