package com.lanmelor;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Type-use qualifier carrying two arrays of expressions, {@code value} and {@code offset}. */
@ParentQualifier(BaseQualifier.class)
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface ResourceNames {

    /** The expressions of this qualifier. */
    @ExpressionValue
    String[] value();

    /** The offsets belonging to the values. */
    @ExpressionValue
    String[] offset();
}
