/*
 * Declares a repeatable annotation for methods and constructors holding two string arrays, methods
 * and value; repeated uses on one element are gathered into the nested Container, which is kept at
 * runtime.
 */
package com.lanmelor;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@QualifierAnnotation(qualifier = MethodsQualifier.class)
@Repeatable(RepeatableMethod.Container.class)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface RepeatableMethod {
    @MappedArgument("value")
    String[] methods();
    String[] value();

    @InheritedMarker
    @Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
    @Documented
    @Retention(RetentionPolicy.RUNTIME)
    @interface Container {
        // Java fills this array with each RepeatableMethod when the annotation is written more
        // than once on one element.
        RepeatableMethod[] value();
    }
}
